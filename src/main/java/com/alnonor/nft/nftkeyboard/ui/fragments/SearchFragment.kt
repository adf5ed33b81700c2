/*
 * Runs a search screen with a text box, a horizontal list of earlier keywords and a cancel button.
 * onCreateView inflates the binding and gets the SessionManager, onViewCreated builds the adapter
 * and listeners and schedules the keyboard, and onResume fills the list, so the adapter exists
 * before it is filled. Typing a search action or tapping a keyword goes through doSearch, which
 * saves the keyword and opens SearchResultsFragment with it in the arguments. Cancel clears the
 * box when it holds text and otherwise goes back.
 */
package com.alnonor.nft.nftkeyboard.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.alnonor.nft.nftkeyboard.R
import com.alnonor.nft.nftkeyboard.databinding.FragmentSearchBinding
import com.alnonor.nft.nftkeyboard.interfaces.KeywordItemClickCallback
import com.alnonor.nft.nftkeyboard.ui.activity.MainActivity
import com.alnonor.nft.nftkeyboard.ui.adapter.SearchKeywordsAdapter
import com.alnonor.nft.nftkeyboard.ui.dialog.ScreenClickListener
import com.alnonor.nft.nftkeyboard.util.Constants
import com.alnonor.nft.nftkeyboard.util.SessionManager
import com.alnonor.nft.nftkeyboard.util.Utils
import java.lang.ref.SoftReference
import java.util.Timer
import java.util.TimerTask

class SearchFragment : MasterFragment() {
    lateinit var binding: FragmentSearchBinding
    private lateinit var sessionManager: SessionManager
    private lateinit var adapterKeyword: SearchKeywordsAdapter
    /**
     * Created in onViewCreated and cancelled in onDestroyView, so a pending keyboard task does not
     * outlive the view.
     */
    private lateinit var timer: Timer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchBinding.inflate(inflater,null,false)
        init()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setRecentSearchData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAdapter()

        setListeners()

        // Show the soft keyboard for the search box after a short delay
        timer = Timer()
        timer.schedule(object : TimerTask() {
            // The timer thread fires after 1000 ms, so the keyboard call is posted to the UI
            // thread with the activity held then; the timer is cancelled with the view.
            override fun run() {
                val activity = activity ?: return
                activity.runOnUiThread{
                    Utils.openSoftKeyboard(binding.etInputBox,activity)
                }
            }
        }, 1000)
    }

    override fun onDestroyView() {
        timer.cancel()
        super.onDestroyView()
    }

    /**
     * Trims before checking, so "  cat " searches "cat" and a box holding only spaces shows the
     * toast instead of searching.
     */
    private fun doSearch(){
        val strSearchKeyword = binding.etInputBox.text.toString().trim()

        if(strSearchKeyword.isNotEmpty()){

            (activity as MainActivity).logEventTracker.logSearchTextEvent(strSearchKeyword)

            // The keyword is stored before moving to the results screen, so the list refreshed in
            // onResume includes it on return.
            sessionManager.addRecentSearch(strSearchKeyword)

            val fragSearchResult = SearchResultsFragment.getInstance()
            val bundle = Bundle()
            bundle.putString(Constants.BUNDLE_SEARCH_KEYWORD, strSearchKeyword)
            fragSearchResult.arguments = bundle
            (activity as MainActivity).showFragment(fragSearchResult)
        } else {
            Utils.showMessageInToast(getString(R.string.msg_plz_enter_keyword), requireContext())
        }
    }

    private fun init(){
        sessionManager = SessionManager.getInstance(requireContext())
    }

    private fun setAdapter(){
        adapterKeyword = SearchKeywordsAdapter(
            requireContext(),
            SoftReference(requireActivity()),
            object : KeywordItemClickCallback {
                // Putting the tapped keyword into the box first lets doSearch read it the same way
                // as typed text.
                override fun onKeywordClicked(item: String) {
                    binding.etInputBox.setText(item)

                    doSearch()
                }
            })
        binding.rvKeywords.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
        binding.rvKeywords.adapter = adapterKeyword
    }

    private fun setListeners(){

        binding.tvCancel.setOnClickListener(ScreenClickListener(this, 3))

        // IME_ACTION_UNSPECIFIED has the same value as IME_NULL, which an Enter key press reports,
        // so Enter and the keyboard's search key both search; returning true consumes the action.
        binding.etInputBox.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {

                doSearch()

                true
            } else {
                false
            }
        }

        Utils.setUpUI(activity as MainActivity,binding.rootLayout)
    }

    /**
     * Runs on every resume, so the list reflects searches added while the results screen was
     * shown; the stored data is passed in reversed order and the label is hidden when there is
     * none.
     */
    private fun setRecentSearchData(){
        val recentSearchData = sessionManager.recentSearchData.data
        adapterKeyword.addData(recentSearchData.toList().asReversed())
        adapterKeyword.notifyDataSetChanged()

        if (recentSearchData.isEmpty()){
            binding.tvLabelRecentSearch.visibility = View.GONE
        } else {
            binding.tvLabelRecentSearch.visibility = View.VISIBLE
        }
    }

    companion object{
        /**
         * Returns a new fragment with no arguments.
         */
        fun getInstance(): SearchFragment{
            return SearchFragment()
        }

        /**
         * Two stages: with "abc" in the box the first tap clears it and the next tap goes back,
         * while a box holding only spaces goes back at once.
         */
        @JvmStatic
        fun handleCancelClick(fragment: SearchFragment, view: View) {
            if (fragment.binding.etInputBox.text.toString().trim().isNotEmpty()){
                fragment.binding.etInputBox.setText("")
            } else {
                (fragment.activity as MainActivity).onBackPressed()
            }
        }
    }
}
