/*
 * Forwards a click on a keyword view to the static dispatchKeywordClick of one of two adapter
 * classes, passing the position and keyword captured when the listener was built. The adapter is
 * stored as Object and cast only inside onClick, so its class must match adapterType or the cast
 * throws a ClassCastException at click time.
 */
package app.clicklistener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alnonor.nft.nftkeyboard.ui.adapter.DashboardKeywordsAdapter;
import com.alnonor.nft.nftkeyboard.ui.adapter.SearchKeywordsAdapter;

public final class KeywordClickListener implements View.OnClickListener {
    // 0 selects the dashboard adapter, any other value the search adapter
    public final int adapterType;
    public final Object adapter;
    public final int position;
    public final String keyword;

    public KeywordClickListener(RecyclerView.Adapter adapter, int position, String keyword, int adapterType) {
        this.adapterType = adapterType;
        this.adapter = adapter;
        this.position = position;
        this.keyword = keyword;
    }

    @Override
    public final void onClick(View v) {
        switch (adapterType) {
            case 0:
                DashboardKeywordsAdapter.dispatchKeywordClick((DashboardKeywordsAdapter) adapter, position, keyword, v);
                break;
            // Case 1 and every unknown value fall through to the search adapter, so it is the
            // fallback for any nonzero type.
            case 1:
            default:
                SearchKeywordsAdapter.dispatchKeywordClick((SearchKeywordsAdapter) adapter, position, keyword, v);
        }
    }
}
