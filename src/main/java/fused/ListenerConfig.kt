package fused

/** Where a location listener is called. */
class ListenerConfig
