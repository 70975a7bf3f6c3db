// Stand-in for an unidentified helper of an EditText (obfuscated u5.r_2); the code only builds it.
package u5

import android.widget.EditText

class r_2(val editText: EditText)
