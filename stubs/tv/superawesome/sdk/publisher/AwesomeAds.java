// Stand-in for AwesomeAds of the SuperAwesome SDK; only the members the ad-quality SDK calls.
package tv.superawesome.sdk.publisher;

public class AwesomeAds {
}
