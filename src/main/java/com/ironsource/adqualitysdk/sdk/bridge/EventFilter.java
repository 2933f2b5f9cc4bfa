/*
 * Decides whether an event passes: an optional type matcher checks the event first, then an
 * optional rule function is run and its result read as a boolean. Builder fills a single
 * EventFilter, and each matcher method replaces any earlier matcher, so only the last one set
 * takes effect. The TypeFilter subclasses differ in what they compare: the event's runtime value,
 * or its field's declared type, either exactly or by assignability.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class EventFilter {

    private TypeFilter matcher;
    private FunctionCall rule;

    public static TypeFilter setMatcher(EventFilter eventFilter, TypeFilter typeFilter) {
        eventFilter.matcher = typeFilter;
        return typeFilter;
    }

    public static FunctionCall setRule(EventFilter eventFilter, FunctionCall functionCall) {
        eventFilter.rule = functionCall;
        return functionCall;
    }

    /**
     * With neither a matcher nor a rule set, every event is accepted.
     */
    public final boolean accept(EventData eventData, CallbackContext callbackContext, CallContext callContext, List<Object> args) {
        if (this.matcher != null && !this.matcher.matches(eventData)) {
            return false;
        }
        if (this.rule != null) {
            // Copies args so that inserting the event at index 0 leaves the caller's list
            // unchanged; for example, args [a, b] become [event, a, b].
            List<Object> ruleArgs = new ArrayList<Object>(args);
            ruleArgs.add(0, eventData);
            return this.rule.execute(callbackContext, callContext, ruleArgs).asBoolean();
        }
        return true;
    }

    public static final class InstanceFilter extends TypeFilter {
        public InstanceFilter(Class cls) {
            super(cls);
        }

        @Override
        public final boolean matches(EventData eventData) {
            // Tests the runtime value, so a null value never matches.
            return getType2().isInstance(eventData.getValue());
        }
    }

    public static final class ExactTypeFilter extends TypeFilter {
        public ExactTypeFilter(Class cls) {
            super(cls);
        }

        @Override
        public final boolean matches(EventData eventData) {
            // Compares only the declared field type, so a filter for Object rejects a field
            // declared as String.
            return getType2().equals(eventData.getField().getType());
        }
    }

    public static final class AssignableTypeFilter extends TypeFilter {
        public AssignableTypeFilter(Class cls) {
            super(cls);
        }

        @Override
        public final boolean matches(EventData eventData) {
            // A filter for Object matches a field declared as String but not one declared as int.
            return getType2().isAssignableFrom(eventData.getField().getType());
        }
    }

    public static abstract class TypeFilter {
        private Class type;

        public TypeFilter(Class cls) {
            type = cls;
        }

        public abstract boolean matches(EventData eventData);

        public final Class getType2() {
            return type;
        }
    }

    public static final class Builder {
        private EventFilter filter = new EventFilter();

        public final Builder rule(FunctionCall functionCall) {
            setRule(filter, functionCall);
            return this;
        }

        public final Builder instanceOf(Class cls) {
            setMatcher(filter, new InstanceFilter(cls));
            return this;
        }

        public final Builder exactType(Class cls) {
            setMatcher(filter, new ExactTypeFilter(cls));
            return this;
        }

        public final Builder assignableTo(Class cls) {
            setMatcher(filter, new AssignableTypeFilter(cls));
            return this;
        }

        /**
         * Returns the builder's own instance, so later builder calls still change the built
         * filter.
         */
        public final EventFilter build() {
            return filter;
        }
    }
}
