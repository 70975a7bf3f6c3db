// Forwarder for activity's private EdgeToEdgeApi26, see barscompat.SystemBarsImpl.
package activity

class SystemBarsApi26 : barscompat.SystemBarsImpl("EdgeToEdgeApi26")
