/*
 * States of ad loading; a failed consent update sets ERROR.
 */
package app.bravotra.listeners;

public enum LoadState {
    START, LOADING, ERROR, LOADED
}
