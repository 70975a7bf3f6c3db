package secondpayload

import java.io.Serializable

/** The other payload kind a ValueHolder carries (kind 0). */
class SecondPayload : Serializable
