/*
 * Turns a click into one call to Choose.openSub, with the mode given at construction picking the
 * argument. Each argument from 1 to 9, and also 11, is reached from two modes. Argument 10 is
 * reached from mode 1 and from every mode outside 0 to 20.
 */
package app.bravotra.listeners;

import android.view.View;

import com.fenberex.bravotra.ui.Choose;

public final class ChooseClickListener implements View.OnClickListener {
    public final int mode;
    public final Choose choose;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                choose.openSub(1);
                break;
            // Mode 1 shares its body with default, so any mode outside 0 to 20, for example -1 or
            // 21, also calls openSub(10).
            case 1:
            default:
                choose.openSub(10);
                break;
            // Modes 0 and 2 both lead to 1, even though mode 1 sits between them.
            case 2:
                choose.openSub(1);
                break;
            case 3:
                choose.openSub(11);
                break;
            case 4:
                choose.openSub(11);
                break;
            case 5:
                choose.openSub(2);
                break;
            case 6:
                choose.openSub(2);
                break;
            case 7:
                choose.openSub(3);
                break;
            case 8:
                choose.openSub(3);
                break;
            case 9:
                choose.openSub(4);
                break;
            case 10:
                choose.openSub(4);
                break;
            // Modes 11 and 14 both lead to 6, while 12 and 13 lead to 5, so this pair is not
            // consecutive; for example mode 12 calls openSub(5).
            case 11:
                choose.openSub(6);
                break;
            case 12:
                choose.openSub(5);
                break;
            case 13:
                choose.openSub(5);
                break;
            case 14:
                choose.openSub(6);
                break;
            case 15:
                choose.openSub(7);
                break;
            case 16:
                choose.openSub(7);
                break;
            case 17:
                choose.openSub(8);
                break;
            case 18:
                choose.openSub(8);
                break;
            case 19:
                choose.openSub(9);
                break;
            case 20:
                choose.openSub(9);
                break;
        }
    }

    public ChooseClickListener(Choose choose, int mode) {
        this.mode = mode;
        this.choose = choose;
    }
}
