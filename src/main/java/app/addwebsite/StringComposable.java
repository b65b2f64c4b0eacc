/*
 * Stores the arguments for one switch item: title, subtitle, an o0.b_2 icon, an enabled flag, a
 * p8.c_2 click handler, a visible flag, a tag and changed bits. On invoke, it renders the item
 * through HomePageContent as a row when caseIndex is 0 and as a card for any other index.
 */
package app.addwebsite;

import app.homepage.HomePageContent;

public final class StringComposable implements p8.e_2 {
    public final int caseIndex;

    public final java.lang.String title;

    public final java.lang.String subtitle;

    public final o0.b_2 icon;

    public final boolean enabled;

    public final p8.c_2 onClick;

    public final boolean visible;

    public final java.lang.String tag;

    public final int changedBits;

    /**
     * titleMain is stored as title and titleDes as subtitle; both go first and second to either
     * render call.
     */
    public StringComposable(java.lang.String titleMain, java.lang.String titleDes, o0.b_2 iconPainter, boolean enabled, p8.c_2 onClick, boolean visible, java.lang.String tag, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.title = titleMain;
        this.subtitle = titleDes;
        this.icon = iconPainter;
        this.enabled = enabled;
        this.onClick = onClick;
        this.visible = visible;
        this.tag = tag;
        this.changedBits = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches pass the same seven values, the composer and the ORed bits, so switching
        // an item between row and card needs only a different caseIndex.
        switch (this.caseIndex) {
            case 0:
                {
                    Q.l_2 composer = (Q.l_2) composerArg;
                    ((Integer) changedArg).getClass();
                    HomePageContent.switchRow(this.title, this.subtitle, this.icon, this.enabled, this.onClick, this.visible, this.tag, composer, Q.d_2.V(this.changedBits | 1));
                    return c8.y_2.a;
                }
            default:
                {
                    Q.l_2 composer = (Q.l_2) composerArg;
                    ((Integer) changedArg).intValue();
                    HomePageContent.switchCard(this.title, this.subtitle, this.icon, this.enabled, this.onClick, this.visible, this.tag, composer, Q.d_2.V(this.changedBits | 1));
                    return c8.y_2.a;
                }
        }
    }
}
