package sync

// Second callable reference to [createSegment].
val CREATE_SEGMENT_COPY: (Long, SemaphoreSegment?) -> SemaphoreSegment = ::createSegment
