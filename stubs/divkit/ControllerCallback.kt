// Stand-in for an unidentified callback type handed over with a DivKit variable controller; the code only
// passes it on and stores it.
package divkit

interface ControllerCallback
