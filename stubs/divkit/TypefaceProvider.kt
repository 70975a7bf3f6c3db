// Stand-in for DivKit's typeface provider (DivKit is served by no registry); the code only passes it on.
package divkit

interface TypefaceProvider
