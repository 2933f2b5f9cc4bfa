package cache

/** Trims the video cache folders to their limits. */
interface CacheCleaner
