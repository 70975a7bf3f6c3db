// Stand-in for an unidentified helper of an EditText; the code only builds it.
package helpers

import android.widget.EditText

class EditTextHelper(val editText: EditText)
