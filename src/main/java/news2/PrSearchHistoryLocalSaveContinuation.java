/*
 * Continuation for YLPrSearchHistoryLocalDataSource.save_yxL6bBk. The result delivered on resume
 * is stored in result2, not in a field named result. It then sets bit 31 of label and calls
 * save_yxL6bBk with four leading arguments and itself last.
 */
package news2;

import li.yapp.sdk.features.news.data.YLPrSearchHistoryLocalDataSource;

import Ba.d_2;
import Ca.a_2;
import Da.c_2;

public final class PrSearchHistoryLocalSaveContinuation extends c_2 {
    public Object savedReceiver;
    public String id;
    public String keyword;
    public String title;
    public String sourceName;
    public Object result2;
    public int label;
    public final YLPrSearchHistoryLocalDataSource source;

    public PrSearchHistoryLocalSaveContinuation(final YLPrSearchHistoryLocalDataSource source, final d_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result2) {
        this.result2 = result2;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // A label of 1 has become -2147483647 by this point, because only bit 31 is added and the
        // low bits stay.
        final Object o = this.source.save_yxL6bBk(null, null, null, null, this);
        if (o == a_2.COROUTINE_SUSPENDED) {
            return o;
        }
        return new xa.m_2(o);
    }
}
