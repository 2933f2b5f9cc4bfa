// Stand-in for the script-injection options of the OMID SDK (obfuscated A0.h); it carries none.
package A0;

public final class h {
}
