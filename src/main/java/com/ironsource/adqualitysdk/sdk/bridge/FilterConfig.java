/*
 * Bundles an EventFilter, an optional EventHandler, and a Settings value that says at which
 * numeric levels matching, limiting, scanning, deep scanning and reporting apply. Builder fills in
 * one FilterConfig through chained setters and finishes with build or buildWithoutHandler, which
 * add the filter, handler, names and code. Each level query compares the caller's level with a
 * stored threshold through isAtLeast, so -1 turns a feature on for any normal level and
 * Integer.MAX_VALUE leaves it off below that value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class FilterConfig {

    /**
     * May be null when the config was built with buildWithoutHandler.
     */
    private EventHandler eventHandler;
    private EventFilter eventFilter;

    /**
     * Created with each FilterConfig and never replaced; Builder and setTargetClass change its
     * fields in place.
     */
    private Settings settings = new Settings();

    /**
     * Plain value holder whose equals and hashCode cover every field, so two configs with
     * identical settings compare equal.
     */
    public static final class Settings {

        private Object tag;
        private int code;
        private Class targetClass;
        private Class handlerClass;
        private List<String> names;
        private Class filterClass;
        /**
         * Threshold -1 defaults: matching, limiting and scanning pass any level of -1 or more.
         */
        private int matchLevel = -1;
        private int limitLevel = -1;
        private int limit = -1;
        private int scanLevel = -1;
        /**
         * Integer.MAX_VALUE defaults: deep scanning and reporting pass only a level of exactly
         * Integer.MAX_VALUE.
         */
        private int deepScanLevel = Integer.MAX_VALUE;
        private int reportLevel = Integer.MAX_VALUE;
        private boolean enabled = true;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Requires the exact class, not instanceof, so a subclass never equals a Settings.
            if (obj == null || Settings.class != obj.getClass()) {
                return false;
            }
            Settings other = (Settings) obj;
            // The primitive fields are compared first, before the class, list and tag fields,
            // which need null-aware equals calls.
            if (this.code != other.code || this.matchLevel != other.matchLevel || this.limitLevel != other.limitLevel || this.limit != other.limit || this.scanLevel != other.scanLevel || this.deepScanLevel != other.deepScanLevel || this.reportLevel != other.reportLevel || this.enabled != other.enabled) {
                return false;
            }
            Class cls = this.targetClass;
            if (cls == null ? other.targetClass != null : !cls.equals(other.targetClass)) {
                return false;
            }
            Class cls2 = this.filterClass;
            if (cls2 == null ? other.filterClass != null : !cls2.equals(other.filterClass)) {
                return false;
            }
            Class cls3 = this.handlerClass;
            if (cls3 == null ? other.handlerClass != null : !cls3.equals(other.handlerClass)) {
                return false;
            }
            List<String> list = this.names;
            if (list == null ? other.names != null : !list.equals(other.names)) {
                return false;
            }
            Object obj2 = this.tag;
            Object obj3 = other.tag;
            return obj2 != null ? obj2.equals(obj3) : obj3 == null;
        }

        /**
         * Folds the same fields that equals checks into one 31-multiplier chain, so objects that
         * are equal get equal hashes; null references add 0 and enabled adds 1 or 0.
         */
        @Override
        public final int hashCode() {
            Class cls = this.targetClass;
            int hashCode = (cls != null ? cls.hashCode() : 0) * 31;
            Class cls2 = this.filterClass;
            int hashCode2 = (hashCode + (cls2 != null ? cls2.hashCode() : 0)) * 31;
            Class cls3 = this.handlerClass;
            int hashCode3 = (hashCode2 + (cls3 != null ? cls3.hashCode() : 0)) * 31;
            List<String> list = this.names;
            int hashCode4 = (((((((((((((((((hashCode3 + (list != null ? list.hashCode() : 0)) * 31) + this.code) * 31) + this.matchLevel) * 31) + this.limitLevel) * 31) + this.limit) * 31) + this.scanLevel) * 31) + this.deepScanLevel) * 31) + this.reportLevel) * 31) + (this.enabled ? 1 : 0)) * 31;
            Object obj = this.tag;
            return hashCode4 + (obj != null ? obj.hashCode() : 0);
        }
    }

    // A level counts as enabled once it reaches the threshold: -1 enables every level, Integer.MAX_VALUE none.
    private static boolean isAtLeast(int level, int threshold) {
        return level >= threshold;
    }

    public final boolean isEnabled() {
        return this.settings.enabled;
    }

    public final EventHandler getEventHandler() {
        return this.eventHandler;
    }

    public final EventFilter getEventFilter() {
        return this.eventFilter;
    }

    public final List<String> getNames() {
        return this.settings.names;
    }

    /**
     * Returns the Settings instead of the FilterConfig, so further chained calls go to Settings.
     */
    public final Settings setTargetClass(Class cls) {
        this.settings.targetClass = cls;
        return this.settings;
    }

    public final int getCode() {
        return this.settings.code;
    }

    /**
     * Returns limit only when level reaches limitLevel, otherwise 0; after limitLevel(3) and
     * limit(10), getLimit(2) gives 0 and getLimit(5) gives 10, and with the defaults every level
     * from -1 upward gets -1.
     */
    public final int getLimit(int level) {
        return isAtLeast(level, this.settings.limitLevel) ? this.settings.limit : 0;
    }

    public final boolean isScanEnabled(int level) {
        return isAtLeast(level, this.settings.scanLevel);
    }

    /**
     * With the default reportLevel of Integer.MAX_VALUE, every level below Integer.MAX_VALUE gets
     * false.
     */
    public final boolean isReportEnabled(int level) {
        return isAtLeast(level, this.settings.reportLevel);
    }

    public final boolean isDeepScanEnabled(int level) {
        return isAtLeast(level, this.settings.deepScanLevel);
    }

    public final boolean isMatchEnabled(int level) {
        return isAtLeast(level, this.settings.matchLevel);
    }

    public static final class Builder {

        /**
         * Only one instance exists per Builder; each setter and each build call changes this same
         * object, so reusing a Builder after build also changes configs it has already returned.
         */
        private FilterConfig config = new FilterConfig((byte) 0);

        /**
         * eventFilter must be non-null because its class is read at once; names is stored as the
         * caller's list itself.
         */
        public final FilterConfig build(EventFilter eventFilter, EventHandler eventHandler, List<String> names, int code) {
            this.config.eventFilter = eventFilter;
            this.config.eventHandler = eventHandler;
            this.config.settings.names = names;
            this.config.settings.code = code;
            this.config.settings.filterClass = eventFilter.getClass();
            // A null handler leaves handlerClass null, which equals and hashCode treat as a value
            // of its own.
            this.config.settings.handlerClass = eventHandler != null ? eventHandler.getClass() : null;
            return this.config;
        }

        /**
         * Each level setter and the matching boolean setter write the same field, so whichever is
         * called last wins; scanEnabled(true) followed by scanLevel(5) leaves the threshold at 5.
         */
        public final Builder matchLevel(int level) {
            FilterConfig.getSettings(this.config).matchLevel = level;
            return this;
        }

        public final Builder limit(int limit) {
            FilterConfig.getSettings(this.config).limit = limit;
            return this;
        }

        public final Builder scanLevel(int level) {
            FilterConfig.getSettings(this.config).scanLevel = level;
            return this;
        }

        public final Builder reportLevel(int level) {
            FilterConfig.getSettings(this.config).reportLevel = level;
            return this;
        }

        public final Builder limitLevel(int level) {
            FilterConfig.getSettings(this.config).limitLevel = level;
            return this;
        }

        /**
         * true stores -1, so scanning passes any level; false stores Integer.MAX_VALUE.
         */
        public final Builder scanEnabled(boolean enabled) {
            FilterConfig.getSettings(this.config).scanLevel = enabled ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder enabled(boolean enabled) {
            FilterConfig.getSettings(this.config).enabled = enabled;
            return this;
        }

        public final Builder tag(Object obj) {
            FilterConfig.getSettings(this.config).tag = obj;
            return this;
        }

        public final Builder reportEnabled(boolean enabled) {
            FilterConfig.getSettings(this.config).reportLevel = enabled ? -1 : Integer.MAX_VALUE;
            return this;
        }

        /**
         * Same as build with a null handler, so getEventHandler then returns null and handlerClass
         * stays null.
         */
        public final FilterConfig buildWithoutHandler(EventFilter eventFilter, List<String> names, int code) {
            return build(eventFilter, null, names, code);
        }

        public final Builder limitEnabled(boolean enabled) {
            FilterConfig.getSettings(this.config).limitLevel = enabled ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder deepScanEnabled(boolean enabled) {
            FilterConfig.getSettings(this.config).deepScanLevel = enabled ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder deepScanLevel(int level) {
            FilterConfig.getSettings(this.config).deepScanLevel = level;
            return this;
        }
    }

    private FilterConfig() {
    }

    /**
     * The byte argument is ignored; it only gives Builder a constructor to call.
     */
    public FilterConfig(byte b) {
        this();
    }

    /**
     * Exposes the Settings to Builder, which writes its fields directly.
     */
    public static Settings getSettings(FilterConfig filterConfig) {
        return filterConfig.settings;
    }

    /**
     * Replaces the filter after construction but leaves settings.filterClass at the class recorded
     * by build.
     */
    public static EventFilter setEventFilter(FilterConfig filterConfig, EventFilter eventFilter) {
        filterConfig.eventFilter = eventFilter;
        return eventFilter;
    }

    public static EventHandler setEventHandler(FilterConfig filterConfig, EventHandler eventHandler) {
        filterConfig.eventHandler = eventHandler;
        return eventHandler;
    }
}
