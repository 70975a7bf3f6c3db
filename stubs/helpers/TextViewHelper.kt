// Stand-in for an unidentified helper of a TextView; the code only builds it.
package helpers

import android.widget.TextView

class TextViewHelper(val view: TextView)
