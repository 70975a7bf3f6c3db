// Stand-in for an unidentified helper of a TextView (obfuscated x1.f_2); the code only builds it.
package x1

import android.widget.TextView

class f_2(val view: TextView)
