package fused

import api.ApiInstance

/** The fused location provider's API client. */
class FusedClient(tag: String?) : ApiInstance(tag)
