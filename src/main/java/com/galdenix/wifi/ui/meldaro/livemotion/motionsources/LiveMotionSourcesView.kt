/*
 * Shows live motion sources in one of three exclusive modes: a no-motion message, a recent-motion
 * subtitle, or a list of active sources. Once the owning lifecycle is created, the view model's
 * view state is observed, mapped from presentation to UI form, and rendered. Adding a source goes
 * the other way: the UI model is mapped back to presentation form before it is handed to the view
 * model.
 */
package com.galdenix.wifi.ui.meldaro.livemotion.motionsources

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.wifi.presentation.meldaro.livemotion.LiveMotionSourcesViewModel
import com.plumewifi.plume.R
import javax.inject.Inject
import app.mapping.livemotion.SelsaDexUiToPresentationMapper
import app.mapping.livemotion.LiveMotionSourcesPresentationToUiMapper
import selsadex.BaseLiveMotionSourcesView
import selsadex.SelsaDexAdapter
import app.live.LiveMotionSourcesViewState
import presentation.livemotion.SelsaDexUiModel
import presentation.livemotion.LiveMotionState
import app.ui.view2.invisibleIf as setInvisibleIf
import viewlifecycle.addLifecycleObserver

class LiveMotionSourcesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseLiveMotionSourcesView(context, attrs, DEFAULT_STYLE), DefaultLifecycleObserver {

    /**
     * Child views are looked up lazily, so each lookup runs once, and only after init has inflated
     * the layout.
     */
    private val activeSourcesList by lazy { findViewById<RecyclerView>(R.id.live_motion_sources_list) }

    private val recentSourcesText by lazy { findViewById<TextView>(R.id.live_motion_sources_recent_motion_subtitle) }

    private val recentSourcesTextGroup by lazy { findViewById<Group>(R.id.live_motion_sources_recent_motion_view_group) }

    private val noMotionTextsGroup by lazy { findViewById<Group>(R.id.live_motion_sources_no_motion_view_group) }

    private val viewModel by viewModels<LiveMotionSourcesViewModel>()

    @Inject
    lateinit var adapter: SelsaDexAdapter

    @Inject
    lateinit var liveMotionSourcesStatePresentationToUiMapper: LiveMotionSourcesPresentationToUiMapper

    @Inject
    lateinit var selsaDexUiToPresentationMapper: SelsaDexUiToPresentationMapper

    /**
     * Inflation must come first because the lazy lookups resolve against the inflated children;
     * the adapter must already be injected here, since reading an unset lateinit property throws.
     */
    init {
        View.inflate(context, R.layout.view_live_motion_sources, this)
        addLifecycleObserver(this, this)
        activeSourcesList.adapter = adapter
        // With no item animator, list updates replace rows without change animations.
        activeSourcesList.itemAnimator = null
    }

    fun render(viewState: LiveMotionSourcesViewState) {
        val state = liveMotionSourcesStatePresentationToUiMapper.map(viewState.viewsPresentationState)
        // Only the matching state's content is updated; the other sections keep whatever they last
        // showed, and the visibility calls below hide them.
        when (state) {
            LiveMotionState.Empty -> Unit
            is LiveMotionState.Recent -> recentSourcesText.text = state.recentSourcesText
            is LiveMotionState.Active -> adapter.submitList(state.activeSources)
        }
        // Together these three calls hide every section except the one for the current state, e.g.
        // a Recent state leaves only the recent-motion group showing.
        noMotionTextsGroup.setInvisibleIf(!state.isEmpty)
        recentSourcesTextGroup.setInvisibleIf(!state.isRecent)
        activeSourcesList.setInvisibleIf(!state.isActive)
    }

    fun addSource(newSource: SelsaDexUiModel, isEnabled: Boolean) {
        // The refresh is requested with the enabled flag before the new source is reported to the
        // view model in its presentation form.
        viewModel.fetchLiveMotionSources(isEnabled)
        viewModel.onSourceAdded(selsaDexUiToPresentationMapper.toPresentation(newSource))
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        // The observer is tied to lifecycleOwner and re-renders on each view state that owner lets
        // through.
        viewModel.viewState.observe(lifecycleOwner) { viewState ->
            render(viewState)
        }
    }

    override fun onStop(lifecycleOwner: LifecycleOwner) {
        viewModel.onFragmentStop()
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
