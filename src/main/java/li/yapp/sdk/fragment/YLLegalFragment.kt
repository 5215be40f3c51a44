package li.yapp.sdk.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import io.reactivex.functions.Consumer
import li.yapp.sdk.R
import li.yapp.sdk.adapter.YLGsonFeedAdapter
import li.yapp.sdk.analytics.YLAnalytics
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.fragmented.YLLegalJSON
import li.yapp.sdk.rx.request.RequestObservable
import li.yapp.sdk.support.YLGlideSupport
import li.yapp.sdk.view.YLCustomView
import li.yapp.sdk.view.activity.YLWebActivity

@Suppress("DEPRECATION")
class YLLegalFragment : YLBaseFragment() {
    private var adapter: MyAdapter? = null
    private var badge: ImageButton? = null
    private var appCopyright: TextView? = null

    /**
     * The adapter's count is one more than the number of feed entries, and the extra last row is
     * the license row.
     */
    inner class MyAdapter(activity: Activity) :
        YLGsonFeedAdapter<YLLegalJSON.Entry>(activity) {

        override fun getCount(): Int {
            return super.getCount() + 1
        }

        override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View? {
            var view = view
            if (view == null) {
                view = inflater.inflate(R.layout.cell_legal, viewGroup, false)
            }
            val title = view!!.findViewById<View>(R.id.title) as TextView

            // With 3 entries the count is 4, and row 3 equals listItems.size, so it gets the
            // license title instead of an entry title.
            if (i == listItems.size) {
                title.setText(R.string.license)
            } else {
                val entry = getItem(i) as YLLegalJSON.Entry?
                title.text = entry!!.title
            }

            return view
        }
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_legal, container, false)
        adapter = MyAdapter(activity as Activity)
        (view.findViewById(R.id.list) as ListView).run {
            adapter = this@YLLegalFragment.adapter
            this.setOnItemClickListener { _, _, position, _ ->
                if (position == this@YLLegalFragment.adapter!!.count - 1) {
                    val intent = Intent(view.context, YLWebActivity::class.java)
                    intent.putExtra("type", 1)
                    startActivity(intent)
                } else {
                    val entry = this@YLLegalFragment.adapter?.getItem(position) as YLLegalJSON.Entry?
                    YLRedirectConfig.from(this@YLLegalFragment)
                        .entry(entry)
                        .redirect()
                }
            }
        }
        appCopyright = view.findViewById(R.id.app_copyright)
        badge = view.findViewById<ImageButton>(R.id.yappli_badge).apply {
            setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/"))
                this@YLLegalFragment.startActivity(intent)
            }
        }

        //カスタマイズ
        YLCustomView.customListViewCellDetailText(activity!!, appCopyright)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.reloadData()
    }

    override fun reloadData() {
        requestObservable = RequestObservable(tabbarLink._href, YLLegalJSON::class.java, Consumer<Any> { o ->
            val legalJSON = o as YLLegalJSON
            adapter?.run { setListItems(legalJSON.feed.entry); notifyDataSetChanged() }
            appCopyright?.text = legalJSON.feed.rights
            val logo = legalJSON.feed.logo
            // The badge is loaded and made visible only when the feed has a non-empty logo;
            // otherwise its visibility stays as inflated.
            if (!logo.isNullOrEmpty()) {
                badge?.let { button ->
                    YLGlideSupport.with(this).fitCenter(logo, button)
                    button.visibility = View.VISIBLE
                }
            }

            //アナリティクス
            val commonEntry = tabbarEntry
            // Screen tracking is sent only when the tab has an entry, combining that entry's title
            // with the feed id.
            if (commonEntry != null) {
                val title = commonEntry.title
                val id = legalJSON.feed.id
                activity?.run {
                    YLAnalytics.sendScreenTrackingForLegalMaster(this, title, id)
                }
            }
        }, Consumer<Throwable> { e ->
            Log.e(TAG, "[reloadData] e.getMessage()=" + e.message, e)
            //エラー表示をつける
            showReloadDataErrorSnackbar()
        })
    }

    companion object {

        private const val TAG = "YLLegalFragment"
    }

}
