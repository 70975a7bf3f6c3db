// Stand-in for an unidentified pool (obfuscated C5.l_2; perhaps OkHttp's connection pool) that keeps idle
// entries for a time counted in [timeUnit]; the code only builds it.
package C5

import java.util.concurrent.TimeUnit

class l_2(val runner: Any, val timeUnit: TimeUnit)
