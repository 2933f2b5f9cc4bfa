package location

import android.os.IInterface

/** The callback the location service answers a registration on. */
interface ProviderCallback : IInterface
