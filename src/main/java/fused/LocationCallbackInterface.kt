package fused

import android.os.IInterface

/** The location callback that the location service calls with results. */
interface LocationCallbackInterface : IInterface
