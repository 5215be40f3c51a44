/*
 * Packs five composable calls into one Function2, picked by variant: 0 draws BookSlider, 1 an
 * AtomButtonKt Icon, 2 AtomText, 3 ErrorScreenCloseButton, and any other value MessageDialog. The
 * three Object fields hold each call's arguments and are cast back at invoke time. The stored
 * objects must match what the chosen variant expects, or the cast throws.
 */
package app.ebook.reader;

import android.net.Uri;

import ui.Modifier;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import layout.BoxScope;
import li.yapp.sdk.core.presentation.view.composable.CloseButtonKt;
import li.yapp.sdk.core.presentation.view.dialog.composable.MessageDialogKt;
import li.yapp.sdk.features.atom.domain.entity.appearance.Font;
import li.yapp.sdk.features.atom.domain.entity.appearance.Text;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomButtonKt;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;
import runtime.Composer;
import runtime.ComposeUtils;
import base.Unit;

public final class SwitchableComposeLambda implements Function2 {
    /**
     * Variant 0 forwards this value as a plain int argument of BookSlider; every other variant
     * uses it as the change bits.
     */
    public final int $changed;
    /**
     * Variant 0 builds its change bits from this field. Every other variant passes it through
     * untouched as the call's last argument.
     */
    public final int $changedDefault;
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public SwitchableComposeLambda(Modifier modifier, BookReaderPageState bookReaderPageState, int i, Function1 function1, int i3) {
        this.variant = 0;
        this.first = modifier;
        this.second = bookReaderPageState;
        this.$changed = i;
        this.third = function1;
        this.$changedDefault = i3;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                // The lowest bit is set before updateChangedFlags, here on $changedDefault because
                // $changed is already spent as BookSlider's own int argument.
                int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.$changedDefault | 1);
                Function1 function1 = (Function1) this.third;
                BookReaderContainerKt.BookSlider((Modifier) this.first, (BookReaderPageState) this.second, this.$changed, function1, composer, iUpdateChangedFlags);
                break;
            case 1:
                int iUpdateChangedFlags2 = ComposeUtils.updateChangedFlags(this.$changed | 1);
                AtomButtonKt.Icon((Modifier) this.first, (Font) this.second, (Uri) this.third, composer, iUpdateChangedFlags2, this.$changedDefault);
                break;
            case 2:
                int iUpdateChangedFlags3 = ComposeUtils.updateChangedFlags(this.$changed | 1);
                AtomTextKt.AtomText((Modifier) this.first, (Text) this.second, (String) this.third, composer, iUpdateChangedFlags3, this.$changedDefault);
                break;
            case 3:
                int iUpdateChangedFlags4 = ComposeUtils.updateChangedFlags(this.$changed | 1);
                Function0 function0 = (Function0) this.third;
                // The receiver scope is kept in second and the modifier in first, as the dedicated
                // constructor below stores them.
                CloseButtonKt.ErrorScreenCloseButton((BoxScope) this.second, (Modifier) this.first, (Function0) function0, composer, iUpdateChangedFlags4, this.$changedDefault);
                break;
            default:
                int iUpdateChangedFlags5 = ComposeUtils.updateChangedFlags(this.$changed | 1);
                MessageDialogKt.MessageDialog((String) this.first, (String) this.second, (Function0) this.third, composer, iUpdateChangedFlags5, this.$changedDefault);
                break;
        }
        return Unit.INSTANCE;
    }

    public SwitchableComposeLambda(BoxScope boxScope, Modifier modifier, Function0 function0, int i, int i3) {
        this.variant = 3;
        this.second = boxScope;
        this.first = modifier;
        this.third = function0;
        this.$changed = i;
        this.$changedDefault = i3;
    }

    /**
     * The caller picks the variant here, so variants 1, 2 and any value above 3 can only come from
     * this constructor.
     */
    public SwitchableComposeLambda(Object first, Object second, Object third, int i, int i3, int i11) {
        this.variant = i11;
        this.first = first;
        this.second = second;
        this.third = third;
        this.$changed = i;
        this.$changedDefault = i3;
    }
}
