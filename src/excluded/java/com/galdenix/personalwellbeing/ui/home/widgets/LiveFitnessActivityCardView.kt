/*
 * A home-screen card view that shows a live fitness activity and its heart rate, and renders
 * whatever view state its view model hands to render. Each render passes the state's two
 * presentation models through the injected mappers. The resulting UI models then drive the action
 * menu, the card background, the title, subtitle and heart-rate text, and the heart animation. The
 * init block must inflate the layout before any lazy view lookup runs. It must also build
 * actionMenu before render can bind to it.
 */
package com.galdenix.personalwellbeing.ui.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelLazy
import b0.inflate
import com.galdenix.common.extensions.animate
import com.galdenix.common.ui.core.builders.SpannableBuilder
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.personalwellbeing.presentation.home.livefitnessactivity.LiveFitnessActivityViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import e50.LiveFitnessActivityViewState
import i1.LoadingAnimatable
import i2.setViewTreeLifecycleOwner
import javax.inject.Inject
import jl.registerCallback
import o60.HeartAnimator
import r60.HeartRatePresentationToUiMapper
import r60.LiveFitnessActivityPresentationToUiMapper
import app.valranor.contract.ViewState
import v60.BaseCardView

@AndroidEntryPoint
internal class LiveFitnessActivityCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCardView<LiveFitnessActivityViewModel>(context, attrs, defStyleAttr), LifecycleObserver {

    @Inject
    lateinit var liveFitnessActivityPresentationToUiMapper: LiveFitnessActivityPresentationToUiMapper

    @Inject
    lateinit var heartRatePresentationToUiMapper: HeartRatePresentationToUiMapper

    @Inject
    lateinit var heartRateSpannable: SpannableBuilder

    @Inject
    lateinit var heart: HeartAnimator

    @Inject
    lateinit var loadingDashesAnimatedVector: LoadingAnimatable

    /**
     * Created lazily on first access, which happens in init, using this view's own viewModelStore
     * and viewModelProviderFactory.
     */
    override val viewModel: LiveFitnessActivityViewModel by ViewModelLazy(
        LiveFitnessActivityViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory
    )
    /**
     * Assigned in init. A render before that point would throw
     * UninitializedPropertyAccessException when binding the menu.
     */
    private lateinit var actionMenu: ActionMenu

    /**
     * Each lazy lookup resolves once, on its first read, so every view field must first be read
     * after the inflate call in init.
     */
    private val cardBackground by lazy {
        findViewById<View>(R.id.live_fitness_activity_card_background)
    }
    private val titleTextView by lazy {
        findViewById<TextView>(R.id.live_fitness_activity_card_title)
    }
    private val subtitleTextView by lazy {
        findViewById<TextView>(R.id.live_fitness_activity_card_subtitle)
    }
    private val heartIconView by lazy {
        findViewById<ImageView>(R.id.live_fitness_activity_heart_icon)
    }
    private val heartRateTextView by lazy {
        findViewById<TextView>(R.id.live_fitness_activity_heart_rate_text)
    }
    private val heartRateLoadingView by lazy {
        findViewById<ImageView>(R.id.live_fitness_activity_heart_rate_loading)
    }
    private val liveFitnessActivityActionButton by lazy {
        findViewById<ImageButton>(R.id.live_fitness_activity_menu_action_button)
    }
    private val pauseLiveFitnessActivityButton by lazy {
        findViewById<View>(R.id.live_fitness_activity_pause_action_button)
    }
    private val endLiveFitnessActivityButton by lazy {
        findViewById<View>(R.id.live_fitness_activity_end_action)
    }

    init {
        // Inflation comes first because the lazy findViewById fields read just below need the
        // card's views in place.
        inflate(R.layout.cardview_live_fitness_activity, true)
        setViewTreeLifecycleOwner(this)
        heartRateLoadingView.animate(loadingDashesAnimatedVector)
        // The block given to registerCallback calls start() each time it is invoked, so the
        // loading dashes animation is started again from that callback.
        loadingDashesAnimatedVector.registerCallback(heartRateLoadingView) {
            loadingDashesAnimatedVector.start()
        }
        // Menu actions are forwarded to viewModel::updateLiveFitnessActivityState. Building the
        // menu here accesses viewModel, which creates it.
        actionMenu = ActionMenu(
            resources,
            liveFitnessActivityActionButton,
            pauseLiveFitnessActivityButton,
            endLiveFitnessActivityButton,
            viewModel::updateLiveFitnessActivityState
        )
        viewModel.onViewCreated()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Clears the heart animation when the observed lifecycle reaches ON_DESTROY.
        heart.reset()
    }

    override fun render(viewState: ViewState) {
        // Throws ClassCastException for any other ViewState type. After this line viewState is
        // smart-cast, so its fields can be read below.
        viewState as LiveFitnessActivityViewState

        val liveFitnessActivityUiModel =
            liveFitnessActivityPresentationToUiMapper.map(viewState.liveFitnessActivity)

        val heartRateUiModel =
            heartRatePresentationToUiMapper.map(viewState.heartRate)

        liveFitnessActivityUiModel.menuBinding.bind(actionMenu)

        // A good activity gets a solid colour, and any other state gets the drawable background.
        if (liveFitnessActivityUiModel.isGood) {
            cardBackground.setBackgroundColor(context.getColor(R.color.goodY))
        } else {
            cardBackground.setBackgroundResource(R.drawable.bg_fitness_activity_home_green_card)
        }

        titleTextView.text = liveFitnessActivityUiModel.title
        // While the heart rate is calculating, this string replaces the title set on the line
        // above.
        if (heartRateUiModel.isCalculating) {
            titleTextView.text =
                context.getString(R.string.live_fitness_activity_card_calculating_heart_rate_title)
        }

        subtitleTextView.text = liveFitnessActivityUiModel.subtitle

        // The heart beats at the mapped bpm only when a rate exists. Otherwise the animator is
        // reset so a stale beat does not keep running.
        if (heartRateUiModel.hasHeartRate) {
            heart.updateHeartRate(heartRateUiModel.bpm)
            heart.animate(heartIconView)
        } else {
            heart.reset()
        }

        heartRateLoadingView.isVisible = heartRateUiModel.isCalculating

        // While calculating, the plain value is shown beside the loading dashes. Otherwise, a
        // value of "72" and a unit of "bpm" become "72 bpm", with only the value in Heading_5M
        // style.
        heartRateTextView.text = if (heartRateUiModel.isCalculating) {
            heartRateUiModel.value
        } else {
            with(heartRateSpannable) {
                // Font and colour are set on the builder before any text is appended.
                fontRes = R.font.medium
                colorRes = R.color.white
                appendStyledText(heartRateUiModel.value, R.style.Heading_5M)
                appendText(" ")
                appendText(heartRateUiModel.unit)
                build()
            }
        }
    }
}
