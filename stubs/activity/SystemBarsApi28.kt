// Forwarder for activity's private EdgeToEdgeApi28, see barscompat.SystemBarsImpl.
package activity

class SystemBarsApi28 : barscompat.SystemBarsImpl("EdgeToEdgeApi28")
