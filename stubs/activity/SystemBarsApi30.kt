// Forwarder for activity's private EdgeToEdgeApi30, see barscompat.SystemBarsImpl.
package activity

class SystemBarsApi30 : barscompat.SystemBarsImpl("EdgeToEdgeApi30")
