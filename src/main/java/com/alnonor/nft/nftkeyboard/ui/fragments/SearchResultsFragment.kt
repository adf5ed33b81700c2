/*
 * Shows NFT search results for one keyword in a two-column grid and pages through them. search
 * resets the state and asks the view model for the first page. Each later page is requested by the
 * scroll listener, using the count of items held as the offset. The collector on searchNFTResponse
 * appends each successful page and toggles the loading and empty views. The loading view's
 * visibility doubles as the flag that a request is in flight.
 */
package com.alnonor.nft.nftkeyboard.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnonor.nft.nftkeyboard.R
import com.alnonor.nft.nftkeyboard.data.models.SearchGIFDetail
import com.alnonor.nft.nftkeyboard.data.models.SearchResponse
import com.alnonor.nft.nftkeyboard.databinding.FragmentSearchResultsBinding
import com.alnonor.nft.nftkeyboard.interfaces.DashboardItemClickCallback
import com.alnonor.nft.nftkeyboard.main.viewmodel.MainViewModel
import com.alnonor.nft.nftkeyboard.main.viewmodel.ViewModelFactory
import com.alnonor.nft.nftkeyboard.ui.activity.MainActivity
import com.alnonor.nft.nftkeyboard.ui.adapter.DashboardAdapter
import com.alnonor.nft.nftkeyboard.ui.dialog.ScreenClickListener
import com.alnonor.nft.nftkeyboard.util.Constants
import com.alnonor.nft.nftkeyboard.util.SessionManager
import com.alnonor.nft.nftkeyboard.util.Status
import java.lang.ref.SoftReference
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * The NFTs of the stored address for the keyword in BUNDLE_SEARCH_KEYWORD, in the dashboard's
 * grid, paged the same way (skip = items held, RESULT_LIMIT per page).
 */
class SearchResultsFragment : MasterFragment() {
    lateinit var binding: FragmentSearchResultsBinding
    private lateinit var adapter: DashboardAdapter
    private lateinit var viewModel: MainViewModel
    private lateinit var sessionManager: SessionManager
    /**
     * Holds the items received for the current keyword; its size is the offset of the next page.
     */
    private var data = ArrayList<SearchGIFDetail>()
    /**
     * Set once a page comes back short, and cleared by search.
     */
    private var isAllDataLoaded = false
    private var keyword = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the returned root is attached by the fragment container.
        binding = FragmentSearchResultsBinding.inflate(inflater, null, false)
        viewModel = ViewModelProviders.of(this, ViewModelFactory()).get(MainViewModel::class.java)
        sessionManager = SessionManager.getInstance(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAdapter()
        binding.ivBack.setOnClickListener(ScreenClickListener(this, 4))
        // The flow's current value belongs to an earlier view or is the initial empty one, so only
        // the states of the search started below are shown.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.searchNFTResponse.drop(1).collect { item ->
                when (item.status) {
                    Status.SUCCESS -> {
                        binding.loadingView.visibility = View.GONE
                        // A success with no data changes nothing except hiding the loading view.
                        item.data?.let { displayData(it) }
                    }
                    Status.ERROR -> {
                        binding.loadingView.visibility = View.GONE
                        // false picks the system error look. It shows only if no item is held yet,
                        // so a failed later page keeps the grid and only shows the toast.
                        showHideEmptyView(false)
                        Toast.makeText(requireContext(), R.string.msg_error, Toast.LENGTH_SHORT).show()
                    }
                    Status.LOADING -> {
                        // While the loading view is visible, the scroll listener does not ask for
                        // another page.
                        binding.layoutNoData.noData.visibility = View.GONE
                        binding.loadingView.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        }
        // A missing argument searches for the empty string.
        search(arguments?.getString(Constants.BUNDLE_SEARCH_KEYWORD) ?: "")
    }

    /**
     * MainActivity hands an existing instance the arguments of a new one: the new keyword is kept
     * and, while the view is there, searched at once.
     */
    override fun updateArguments(updateBundle: Bundle?) {
        val word = updateBundle?.getString(Constants.BUNDLE_SEARCH_KEYWORD) ?: return
        arguments?.putString(Constants.BUNDLE_SEARCH_KEYWORD, word)
        if (view != null) {
            search(word)
        }
    }

    private fun setAdapter() {
        adapter = DashboardAdapter(requireContext(), SoftReference(requireActivity()), object : DashboardItemClickCallback {
            override fun onItemClick(item: SearchGIFDetail) {
                (activity as MainActivity).logEventTracker.logItemClickEvent(item)
                DetailDialogs.showNFTDetailDialog(activity as MainActivity, item)
            }

            override fun onItemLongClick(item: SearchGIFDetail) {
                (activity as MainActivity).logEventTracker.logItemLongClickEvent(item)
                DetailDialogs.showLongPressDialog(activity as MainActivity, item)
            }
        })
        // Two columns.
        binding.rvItems.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvItems.adapter = adapter
        binding.rvItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                val isLoading = binding.loadingView.visibility == View.VISIBLE
                // Fetches when the last visible position is within ADVANCE_LOAD_LIMIT of the end.
                // With 20 items and 6 shown from position 10, the sum 16 + limit reaches 20 once
                // the limit is at least 4. The itemCount check keeps an empty grid from paging.
                if (!isLoading && layoutManager.itemCount > 0 && !isAllDataLoaded &&
                    layoutManager.childCount + layoutManager.findFirstVisibleItemPosition() + Constants.ADVANCE_LOAD_LIMIT >= layoutManager.itemCount
                ) {
                    fetchData()
                }
            }
        })
    }

    private fun search(word: String) {
        keyword = word
        binding.tvSearch.text = word
        // Both lists are emptied so the new search's offset starts at 0.
        data.clear()
        adapter.clearData()
        isAllDataLoaded = false
        fetchData()
    }

    private fun fetchData() {
        // The offset is data.size; after two full pages it is 2 × RESULT_LIMIT. The stored address
        // is read again on every call.
        viewModel.searchNFTs(keyword, data.size, sessionManager.getString(SessionManager.ADDRESS_NFT))
    }

    private fun displayData(result: SearchResponse) {
        // A page shorter than RESULT_LIMIT is taken as the last one. An exactly full final page
        // leads to one more request, which comes back short or empty.
        if (result.data.size < Constants.RESULT_LIMIT) {
            isAllDataLoaded = true
        }
        val currentSize = data.size
        data.addAll(result.data)
        adapter.addData(result.data)
        // Announces only the appended range, starting at the old size, so the existing rows stay
        // as they are.
        adapter.notifyItemRangeInserted(currentSize, result.data.size)
        showHideEmptyView()
    }

    /**
     * The empty view shows while no item is held: the no-data text, or with false the system
     * error.
     */
    private fun showHideEmptyView(isNoDataError: Boolean = true) {
        // Visibility depends on data alone; the flag only picks the message and the image.
        binding.layoutNoData.noData.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
        binding.layoutNoData.tvMsg.text = getString(if (isNoDataError) R.string.label_no_data_found else R.string.label_system_error)
        binding.layoutNoData.ivNoData.setImageResource(if (isNoDataError) R.drawable.ic_no_data_error else R.drawable.ic_system_error)
    }

    companion object {
        fun getInstance(): SearchResultsFragment {
            return SearchResultsFragment()
        }

        /**
         * Static entry point that backs out of the screen through the activity; the fragment must
         * be attached to a MainActivity.
         */
        @JvmStatic
        fun onBackClick(fragment: SearchResultsFragment, view: View) {
            (fragment.activity as MainActivity).onBackPressed()
        }
    }
}
