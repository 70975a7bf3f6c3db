// Stand-in for an unidentified pool (perhaps OkHttp's connection pool) that keeps idle entries for a time
// counted in [timeUnit]; the code only builds it.
package helpers

import java.util.concurrent.TimeUnit

class IdlePool(val runner: Any, val timeUnit: TimeUnit)
