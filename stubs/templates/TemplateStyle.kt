// Stand-in for the native-templates style (NativeTemplateStyle), which the code imports as
// templates.TemplateStyle.
package templates

import android.graphics.drawable.ColorDrawable

class TemplateStyle {
    var mainBackground: ColorDrawable? = null
    var accentBackground: ColorDrawable? = null
    var textSize = 0f
}
