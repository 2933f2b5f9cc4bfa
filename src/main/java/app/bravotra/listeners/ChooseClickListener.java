package app.bravotra.listeners;

import android.view.View;

import com.fenberex.bravotra.ui.Choose;

/**
 * Each mode opens one sub entry, and most entries are reached from two modes. Modes 0 and 2 give
 * 1, 3 and 4 give 11, 5 and 6 give 2, 7 and 8 give 3, 9 and 10 give 4, 12 and 13 give 5, 11 and 14
 * give 6, 15 and 16 give 7, 17 and 18 give 8, and 19 and 20 give 9.
 */
public final class ChooseClickListener implements View.OnClickListener {
    public final int mode;
    public final Choose choose;

    @Override
    public final void onClick(View view) {
        Choose choose2;
        int i;
        switch (mode) {
            case 0:
                choose2 = this.choose;
                i = 1;
                choose2.openSub(i);
                break;
            case 1:
            // Mode 1 shares this branch with every unlisted mode, including negative values and
            // values above 20, so all of them open 10.
            default:
                choose2 = this.choose;
                i = 10;
                choose2.openSub(i);
                break;
            case 2:
                choose2 = this.choose;
                i = 1;
                choose2.openSub(i);
                break;
            case 3:
                choose2 = this.choose;
                i = 11;
                choose2.openSub(i);
                break;
            case 4:
                choose2 = this.choose;
                i = 11;
                choose2.openSub(i);
                break;
            case 5:
                choose2 = this.choose;
                i = 2;
                choose2.openSub(i);
                break;
            case 6:
                choose2 = this.choose;
                i = 2;
                choose2.openSub(i);
                break;
            case 7:
                choose2 = this.choose;
                i = 3;
                choose2.openSub(i);
                break;
            case 8:
                choose2 = this.choose;
                i = 3;
                choose2.openSub(i);
                break;
            case 9:
                choose2 = this.choose;
                i = 4;
                choose2.openSub(i);
                break;
            case 10:
                choose2 = this.choose;
                i = 4;
                choose2.openSub(i);
                break;
            // Mode 11 opens 6, the same as mode 14, while modes 12 and 13 open 5.
            case 11:
                choose2 = this.choose;
                i = 6;
                choose2.openSub(i);
                break;
            case 12:
                choose2 = this.choose;
                i = 5;
                choose2.openSub(i);
                break;
            case 13:
                choose2 = this.choose;
                i = 5;
                choose2.openSub(i);
                break;
            case 14:
                choose2 = this.choose;
                i = 6;
                choose2.openSub(i);
                break;
            case 15:
                choose2 = this.choose;
                i = 7;
                choose2.openSub(i);
                break;
            case 16:
                choose2 = this.choose;
                i = 7;
                choose2.openSub(i);
                break;
            case 17:
                choose2 = this.choose;
                i = 8;
                choose2.openSub(i);
                break;
            case 18:
                choose2 = this.choose;
                i = 8;
                choose2.openSub(i);
                break;
            case 19:
                choose2 = this.choose;
                i = 9;
                choose2.openSub(i);
                break;
            case 20:
                choose2 = this.choose;
                i = 9;
                choose2.openSub(i);
                break;
        }
    }

    public ChooseClickListener(Choose choose, int mode) {
        this.mode = mode;
        this.choose = choose;
    }
}
