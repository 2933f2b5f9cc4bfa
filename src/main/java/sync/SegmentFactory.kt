package sync

// Callable reference to [createSegment].
val CREATE_SEGMENT: (Long, SemaphoreSegment?) -> SemaphoreSegment = ::createSegment
