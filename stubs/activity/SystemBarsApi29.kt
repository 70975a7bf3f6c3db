// Forwarder for activity's private EdgeToEdgeApi29, see barscompat.SystemBarsImpl.
package activity

class SystemBarsApi29 : barscompat.SystemBarsImpl("EdgeToEdgeApi29")
