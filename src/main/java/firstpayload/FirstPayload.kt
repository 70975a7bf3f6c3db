package firstpayload

import java.io.Serializable

/** One of the two payload kinds a ValueHolder carries (kind 1). */
class FirstPayload : Serializable
