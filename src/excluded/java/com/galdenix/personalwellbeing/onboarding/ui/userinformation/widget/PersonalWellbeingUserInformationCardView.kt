/*
 * Builds a card with three user-information rows for year of birth, gender and usual sleep time,
 * each showing a placeholder until a value is set. It exposes each row's current text and whether
 * any row is still empty. Rows are inflated in init in the same order as items, so holders[i]
 * always belongs to items[i]. A row's value is simply its action text, and updateItemValue reports
 * a ValidationChanged event carrying the recomputed empty state.
 */
package com.galdenix.personalwellbeing.onboarding.ui.userinformation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import inflater.inflate
import com.plumewifi.plume.R
import javax.inject.Inject
import mapper.HoursAndMinutesToTimeFormatter
import model.UserInformationItem
import cardview.BaseCardView
import cardview.DefaultCardEventHandler
import cardview.ItemClickListener
import cardview.UserInformationCardEvent

class PersonalWellbeingUserInformationCardView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null) :
    BaseCardView(context, attrs, R.attr.cardViewStyle) {

    @Inject
    lateinit var hoursAndMinutesToTimeFormatter: HoursAndMinutesToTimeFormatter

    private val userInformationListView by lazy {
        findViewById<LinearLayout>(R.id.personal_wellbeing_user_information_list_view)
    }

    private val items = listOf(
        UserInformationItem.YearOfBirth,
        UserInformationItem.Gender,
        UserInformationItem.UsualSleepTime
    )

    private val holders = mutableListOf<ViewHolder>()

    private lateinit var cardListener: CardEventListener

    init {
        cardListener = DefaultCardEventHandler(this, context)
        // The card layout must be attached to this view before the loop, so that the lazy list
        // lookup finds its LinearLayout on first use inside the loop.
        FrameLayout.inflate(context, R.layout.cardview_personal_wellbeing_user_information, this)
        items.forEach { item ->
            val view = this.inflate(R.layout.item_personal_wellbeing_user_information)
            val holder = ViewHolder(view)
            // ItemClickListener receives the card, this row's item and its holder.
            holder.actionView.setOnClickListener(
                ItemClickListener(
                    this,
                    item,
                    holder
                )
            )
            holder.title.setText(item.titleResId)
            holder.actionView.setText(item.emptyValueResId)
            holders.add(holder)
            userInformationListView.addView(view)
        }
        // The last item has no divider below it
        holders.last().itemView.findViewById<View>(R.id.personal_wellbeing_user_information_divider).visibility = View.GONE
    }


    val yearOfBirth: String
        get() = getItemValue(UserInformationItem.YearOfBirth)

    val gender: String
        get() = getItemValue(UserInformationItem.Gender)

    val usualSleepTime: String
        get() = getItemValue(UserInformationItem.UsualSleepTime)

    /**
     * This is true as soon as one row still shows its placeholder; for example, with year and
     * gender set but sleep time untouched, it gives true.
     */
    private val hasEmptyValue: Boolean get() =
        !hasValue(UserInformationItem.YearOfBirth) ||
                !hasValue(UserInformationItem.Gender) ||
                !hasValue(UserInformationItem.UsualSleepTime)

    /**
     * A row counts as empty while its text equals the localized placeholder, so a value whose text
     * matches the placeholder is also treated as empty.
     */
    fun hasValue(item: UserInformationItem): Boolean =
        getItemValue(item) != context.getString(item.emptyValueResId)

    fun getItemValue(item: UserInformationItem): String {
        // indexOf gives -1 for an item that is not in items, and holders[-1] then throws
        // IndexOutOfBoundsException, so only the three listed items are valid here.
        val index = items.indexOf(item)
        val holder = holders[index]
        return holder.actionView.text.toString()
    }

    fun updateItemValue(holder: ViewHolder, value: String) {
        holder.actionView.setText(value)
        // The event is sent after the text is set, so hasEmptyValue already reflects the new
        // value.
        cardEventListener.onCardEvent(
            UserInformationCardEvent.ValidationChanged(hasEmptyValue)
        )
    }

    interface CardEventListener

    class ViewHolder(
        val itemView: View
    ) {

        val title by lazy {
            itemView.findViewById<TextView>(R.id.personal_wellbeing_user_information_title)
        }

        val actionView by lazy {
            itemView.findViewById<TextView>(R.id.personal_wellbeing_user_information_action)
        }
    }

}
