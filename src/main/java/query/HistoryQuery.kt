package query

import com.yandex.metrica.impl.ob.j_2
import connection.BillingConnection

/**
 * What a purchase history query of the second flow needs: the billing connection and the SDK's utils.
 */
class HistoryQuery(@JvmField val connection: BillingConnection, @JvmField val utilsProvider: j_2)
