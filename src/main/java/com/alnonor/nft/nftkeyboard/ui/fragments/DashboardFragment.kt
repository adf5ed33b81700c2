/*
 * Shows a two-column grid of NFT search results for one trending keyword, with a horizontal
 * keyword strip above it and a profile bottom sheet for the wallet address, logout and keyboard
 * enabling. Each new view resets its paging state, builds both adapters and requests keywords. A
 * keyword success starts fetchData with the first trending word, and fetchData feeds pages from
 * the view model's searchNFTResponse flow into data and the grid adapter. Scrolling near the end
 * calls fetchData again with selectedKeyword and data.size as the offset, until a short page sets
 * isAllDataLoaded. A keyword tap clears the list and restarts paging, and the loading overlay's
 * visibility serves as the in-flight flag.
 */
package com.alnonor.nft.nftkeyboard.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alnonor.kboard.utili.ClickDispatchListener
import com.alnonor.nft.nftkeyboard.R
import com.alnonor.nft.nftkeyboard.data.models.SearchGIFDetail
import com.alnonor.nft.nftkeyboard.data.models.SearchResponse
import com.alnonor.nft.nftkeyboard.databinding.FragmentDashboardBinding
import com.alnonor.nft.nftkeyboard.databinding.LayoutProfileBinding
import com.alnonor.nft.nftkeyboard.interfaces.DashboardItemClickCallback
import com.alnonor.nft.nftkeyboard.interfaces.KeywordItemClickCallback
import com.alnonor.nft.nftkeyboard.main.viewmodel.MainViewModel
import com.alnonor.nft.nftkeyboard.main.viewmodel.ViewModelFactory
import com.alnonor.nft.nftkeyboard.ui.activity.MainActivity
import com.alnonor.nft.nftkeyboard.ui.adapter.DashboardAdapter
import com.alnonor.nft.nftkeyboard.ui.adapter.DashboardKeywordsAdapter
import com.alnonor.nft.nftkeyboard.util.Constants
import com.alnonor.nft.nftkeyboard.util.SessionManager
import com.alnonor.nft.nftkeyboard.util.Status
import com.alnonor.nft.nftkeyboard.util.Utils
import java.lang.ref.SoftReference
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class DashboardFragment : MasterFragment(){
     /**
      * Set in onCreateView, and every method that touches views assumes it is already set, so none
      * of them may run before onCreateView.
      */
     lateinit var binding:FragmentDashboardBinding
     private lateinit var adapter: DashboardAdapter
     private lateinit var adapterKeyword: DashboardKeywordsAdapter
     private lateinit var viewModel: MainViewModel
     /**
      * Holds the items shown so far for selectedKeyword. Its size is the offset passed to
      * searchNFTs for the next page, so it must stay the same length as the grid adapter's list.
      */
     private var data = ArrayList<SearchGIFDetail>()
     /**
      * Set once a page comes back shorter than Constants.RESULT_LIMIT, which blocks further scroll
      * fetches until a keyword tap or a new view resets it.
      */
     private var isAllDataLoaded = false
     /**
      * True once this view has launched its searchNFTResponse collector, which keeps fetchData
      * from launching a second one.
      */
     private var isCollectingSearch = false
     /**
      * Assigned by fetchData before any scroll can read it, because the scroll listener fetches
      * only when the grid already has items.
      */
     private lateinit var selectedKeyword : String
     private lateinit var sessionManager: SessionManager
     /**
      * Stays null until the profile sheet is first shown. onResume checks it before using
      * profileBinding, which showProfileDialog sets in the same step.
      */
     private var profileDialog: BottomSheetDialog?=null
     private lateinit var profileBinding:LayoutProfileBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDashboardBinding.inflate(inflater,null,false)
        // init runs here, before onViewCreated, so viewModel and sessionManager exist by the time
        // the adapters and the fetches are set up.
        init()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
       // Refreshes the open profile sheet when the user returns from the input-method settings or
       // picker, so the button matches the current keyboard state. It also moves the enable flow
       // on to the picker once the keyboard has been allowed; settings and the toast wait for a tap.
       if(profileDialog!=null){
               if(profileDialog?.isShowing == true){
                   setProfileDialogKboardButtonState()
                   if(Utils.isAlnonorKeyboardAllowedFromSetting(requireContext()) && !Utils.isAlnonorKboardInputMethod(requireContext())){
                       enableKeyboardOnClickEvent()
                   }
               }
       }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view made again from the back stack starts afresh: the collectors of the old view
        // ended with it, and the held list and paging start over with the new adapters.
        data.clear()
        isAllDataLoaded = false
        isCollectingSearch = false
        setAdapter()
        setListeners()
        // Runs last because it reads adapterKeyword, which setAdapter creates.
        fetchKeywords()
    }


    companion object{
        fun getInstance(): DashboardFragment{
            return DashboardFragment()
        }

        // Static entry points invoked by the click listeners of this screen
        @JvmStatic
        fun onSearchClick(fragment:DashboardFragment,view:View){
            (fragment.activity as MainActivity).logEventTracker.logSearchClickEvent()
            (fragment.activity as MainActivity).showFragment(SearchFragment.getInstance())
        }

        @JvmStatic
        fun onLogoutClick(fragment:DashboardFragment,view:View){
            fragment.logoutClickEvent()
        }

        @JvmStatic
        fun onProfileClick(fragment:DashboardFragment,view:View){
            fragment.showProfileDialog()
        }

        @JvmStatic
        fun onEnableKeyboardClick(fragment:DashboardFragment,view:View){
            fragment.enableKeyboardOnClickEvent()
        }

        @JvmStatic
        fun onWalletAddressClick(fragment:DashboardFragment,s:String,view:View){
            Utils.setDataInClipBoard(fragment.requireContext(),s)
        }
    }

    private fun init(){
        // The view model is scoped to the fragment, so it and its held flow values outlive a view
        // destroyed on the back stack. That is why each collector drops the first value it
        // receives.
        viewModel = ViewModelProviders.of(this, ViewModelFactory()).get(MainViewModel::class.java)
        sessionManager = SessionManager.getInstance(requireContext())
        (activity as MainActivity).logEventTracker.logDashboardEvent()
    }

    private fun logoutClickEvent(){
        // Only the stored wallet address is removed. A fresh MainActivity is then started with the
        // logout flag, and the current activity is finished.
        sessionManager.removeKey(SessionManager.ADDRESS_NFT)
        val intent = Intent(requireContext(),MainActivity::class.java)
        intent.putExtra(Constants.BUNDLE_FROM_LOGOUT,true)
        startActivity(intent)
        requireActivity().finish()
    }

    private fun setAdapter(){
        // A tap logs the event and opens the detail dialog, and a long press logs and opens the
        // long-press dialog. Both cast activity to MainActivity.
        adapter = DashboardAdapter(requireContext(), SoftReference(requireActivity()),object : DashboardItemClickCallback{
            override fun onItemClick(item: SearchGIFDetail) {
                (activity as MainActivity).logEventTracker.logItemClickEvent(item)
                DetailDialogs.showNFTDetailDialog(activity as MainActivity, item)
            }

            override fun onItemLongClick(item: SearchGIFDetail) {
                (activity as MainActivity).logEventTracker.logItemLongClickEvent(item)
                DetailDialogs.showLongPressDialog(activity as MainActivity, item)
            }

        })
        binding.rvItems.layoutManager = GridLayoutManager(requireContext(),2)
        binding.rvItems.adapter = adapter

        adapterKeyword = DashboardKeywordsAdapter(requireContext(), SoftReference(requireActivity()),object : KeywordItemClickCallback{
            override fun onKeywordClicked(item: String) {
                // Starts a new list: data and the adapter are emptied first, so data.size gives
                // offset 0 to searchNFTs. isAllDataLoaded is reset so that scrolling can page
                // again.
                data.clear()
                adapter.clearData()
                isAllDataLoaded = false
                (activity as MainActivity).logEventTracker.logSearchTextEvent(item)
                fetchData(item)
            }
        })
        binding.rvKeywords.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.HORIZONTAL,false)
        binding.rvKeywords.adapter = adapterKeyword
    }

    private fun setListeners(){
        binding.ivProfile.setOnClickListener(DashboardClickListener(this,0))
        binding.rvItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                val totalItemCount = layoutManager.itemCount
                val visibleItemCount = layoutManager.childCount
                // The overlay is visible from a LOADING emission until SUCCESS or ERROR, so it
                // marks a request in flight and stops duplicate page requests while the user
                // scrolls.
                val isLoading:Boolean = binding.loadingView.loadingView.visibility == View.VISIBLE
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                // Load the next page shortly before the end of the list is reached
                if (!isLoading && totalItemCount > 0 && !isAllDataLoaded) {
                    // Example: with 20 items loaded, the first visible item at position 12 and 6
                    // children on screen, the sum is 18 + ADVANCE_LOAD_LIMIT, which reaches 20
                    // whenever that limit is 2 or more, so the next page is requested.
                    if (
                        (visibleItemCount + firstVisibleItem)
                        + Constants.ADVANCE_LOAD_LIMIT
                        >= (totalItemCount)
                    ) {
                        // Continues the last requested keyword, with data.size as the offset.
                        fetchData(selectedKeyword)
                    }
                }
            }
        })
        binding.tvSearch.setOnClickListener(DashboardClickListener(this,1))
    }

    private fun setProfileDialogKboardButtonState(){
        // The background is the grey disabled one only when the keyboard is both allowed in
        // settings and the current input method. Otherwise it is pink, whether the keyboard still
        // needs enabling or only picking.
        val alnonorKboardAllowed = Utils.isAlnonorKeyboardAllowedFromSetting(requireContext())
        if(alnonorKboardAllowed && Utils.isAlnonorKboardInputMethod(requireContext())){
            profileBinding.layoutEnableKeyboard.setBackgroundResource(R.drawable.bg_disable_pink_btn)
        }else{
            profileBinding.layoutEnableKeyboard.setBackgroundResource(R.drawable.bg_pink_btn)
        }
    }

    private fun enableKeyboardOnClickEvent(){
        // Each tap moves the flow one state forward. If the keyboard is not allowed, input method
        // settings open with request code 901. If it is allowed but not current, the picker opens.
        // If it is allowed and current, only a toast appears.
        if(!Utils.isAlnonorKeyboardAllowedFromSetting(requireContext())){
            startActivityForResult(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS),901)
        }else if(Utils.isAlnonorKboardInputMethod(requireContext())){
            Utils.showMessageInToast(getString(R.string.enjoy_keyboard),requireContext())
        }else{
            Utils.openInputmethodPicker(requireContext())
        }
    }

    private fun showHideEmptyView(isNoDataError:Boolean=true){
        // The empty layout shows only while data is empty, but its text and image are set either
        // way. Every call in this class passes no argument, so the no-data message is the one
        // used.
        if(data.isEmpty()){
            binding.layoutNoData.noData.visibility=View.VISIBLE
        }else{
            binding.layoutNoData.noData.visibility=View.GONE
        }
        if(isNoDataError){
            binding.layoutNoData.tvMsg.text = getString(R.string.label_no_data_found)
            binding.layoutNoData.ivNoData.setImageResource(R.drawable.ic_no_data_error)
        }else{
            binding.layoutNoData.tvMsg.text = getString(R.string.label_system_error)
            binding.layoutNoData.ivNoData.setImageResource(R.drawable.ic_system_error)
        }

    }

    fun fetchData(word:String) {
        selectedKeyword = word
        val address = sessionManager.getString(SessionManager.ADDRESS_NFT)
        // One collector a view serves every page and keyword: a second one would also get the held
        // result and append it again. It starts before the request and skips the value held then,
        // which an earlier view has shown.
        if (!isCollectingSearch) {
            isCollectingSearch = true
            viewLifecycleOwner.lifecycleScope.launch {
                // This one collector handles every page of every keyword. A SUCCESS with null data
                // hides the overlay and leaves the list as it is. An ERROR keeps the items already
                // loaded and only shows the empty layout when data is empty.
                viewModel.searchNFTResponse.drop(1).collect { item ->
                    when (item.status) {
                        Status.SUCCESS -> {
                            run {
                                binding.loadingView.loadingView.visibility = View.GONE
                                item.data?.let { displayData(it) }
                            }
                        }
                        Status.ERROR -> {
                            run {
                                binding.loadingView.loadingView.visibility = View.GONE
                                showHideEmptyView()
                                Toast.makeText(requireContext(), R.string.msg_error, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                        Status.LOADING -> {
                            run {
                                binding.layoutNoData.noData.visibility = View.GONE
                                binding.loadingView.loadingView.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
        // The offset is data.size: 0 for a fresh keyword, and 2 × RESULT_LIMIT after two full
        // pages.
        viewModel.searchNFTs(word,data.size,address)
    }

     fun displayData(result: SearchResponse) {
        // A short page, including an empty one, marks the end. A full page always allows one more
        // request, which may return zero items and only then stop paging.
        if (result.data.size < Constants.RESULT_LIMIT) {
            isAllDataLoaded = true
        }
         // currentSize is read before appending, so currentSize-1 is the last item shown before
         // this page. data and the adapter get the same items so their lengths stay equal.
         val currentSize = data.size
         data.addAll(result.data)
        adapter.addData(result.data)
        adapter.notifyItemChanged(currentSize-1)
        showHideEmptyView()
    }

    private fun fetchKeywords(){
        // Keywords are requested only while the keyword adapter is empty; a view recreated from
        // the back stack has new adapters, so it requests them again.
        if(adapterKeyword.data.isNotEmpty()){
            return
        }
        val address = sessionManager.getString(SessionManager.ADDRESS_NFT)
        // The collector ends with this view. It starts before the request and skips the value
        // held then, which an earlier view has shown.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.keywordResponse.drop(1).collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        run {
                            binding.loadingView.loadingView.visibility = View.GONE
                            it.data?.let { result ->
                                displayKeyword(result)
                                // Only the first trending word is loaded automatically. An empty
                                // keyword list leaves the grid empty, and no search collector is
                                // started.
                                if (result.trending_words.isNotEmpty()) {
                                    fetchData(result.trending_words[0])
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        run {
                            binding.loadingView.loadingView.visibility = View.GONE
                            Toast.makeText(requireContext(), R.string.msg_error, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                    Status.LOADING -> {
                        run {
                            binding.layoutNoData.noData.visibility = View.GONE
                            binding.loadingView.loadingView.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        viewModel.fetchKeywords(address)
    }

     fun displayKeyword(result: SearchResponse) {
        // Appends rather than replaces, which relies on fetchKeywords requesting keywords only
        // while the adapter is empty.
        adapterKeyword.addData(result.trending_words)
        adapterKeyword.notifyItemChanged(0)
        // data is still empty at this point, because fetchData runs only after displayKeyword. The
        // no-data layout therefore shows until a search emission hides it.
        showHideEmptyView()
    }

    private fun showProfileDialog(){
        (activity as MainActivity).logEventTracker.logProfileEvent()
        // A new binding and a new dialog are built on every tap, replacing profileBinding and
        // profileDialog. onResume and the button-state method therefore act on the latest sheet.
        profileBinding = LayoutProfileBinding.inflate(layoutInflater)
        profileDialog  = BottomSheetDialog(requireActivity())
        profileDialog?.setContentView(profileBinding.root)
        profileDialog?.show()
        val address = sessionManager.getString(SessionManager.ADDRESS_NFT)
        profileBinding.tvWalletAddress.text = address
        profileBinding.layoutLogout.setOnClickListener(DashboardClickListener(this,2))
        profileBinding.layoutEnableKeyboard.setOnClickListener(DashboardClickListener(this,3))
        profileBinding.tvWalletAddress.setOnClickListener(ClickDispatchListener(this,address,2))
        // Sets the initial button background from the current keyboard state.
        setProfileDialogKboardButtonState()
    }
}
