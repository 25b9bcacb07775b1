/*
 * Holds the state for a healthcare service catalogue screen as Compose observable properties,
 * seeded from a fixed in-memory map of category id to service items built by defaultServices. The
 * UI reads properties such as servicesByCategory, selectedItems and the formatted totals, and
 * calls the event methods to switch between landing, category browse and search modes, open detail
 * or options sheets, and change per-item quantities. Every item change goes through updateItem,
 * which rebuilds the map and refreshes any open sheet's copy; selectedItems, the totals and
 * summaryServices are recomputed from that map on each read. Quantity changes also pulse
 * nextLoading, and onNext ignores taps while it reports loading.
 */
package com.galvara.app.mainScreen.subScreens.healthcare

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.galvara.app.base.ShareViewModelInterface
import com.galvara.app.base.SharedBaseViewModel
import com.galvara.app.common.bottomSheet.summary.SummaryServiceItem
import com.galvara.app.mainScreen.subScreens.bookServices.NextButtonLoadingController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.DrawableResource
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.hc1
import galvara.composeapp.generated.resources.hc2
import galvara.composeapp.generated.resources.hc3
import galvara.composeapp.generated.resources.hc4
import galvara.composeapp.generated.resources.hc5
import galvara.composeapp.generated.resources.hc6
import galvara.composeapp.generated.resources.hc7
import galvara.composeapp.generated.resources.hc8
import galvara.composeapp.generated.resources.hc9
import galvara.composeapp.generated.resources.hca1
import galvara.composeapp.generated.resources.hca2
import galvara.composeapp.generated.resources.hca3
import galvara.composeapp.generated.resources.hca4
import galvara.composeapp.generated.resources.hca5
import galvara.composeapp.generated.resources.hca6

class HealthcareDetailVM : SharedBaseViewModel<HealthcareDetailVM.ScreenInterface>() {
    /**
     * Shares the view model's coroutine scope; every quantity-changing method calls pulse on it,
     * and onNext checks its isLoading flag before continuing.
     */
    val nextLoading = NextButtonLoadingController(viewModelScope)
    /**
     * Starts true so the first frame shows placeholders; the private setter means only init and
     * updateShimmerLoading can change it.
     */
    var isShimmerLoading by mutableStateOf(true)
        private set

    /**
     * Runs once per view model instance inside viewModelScope, so the coroutine is cancelled if
     * the view model is cleared before the delay ends.
     */
    init {
        // Show the shimmer loading state for 1.5 seconds
        viewModelScope.launch {
            delay(1500)
            isShimmerLoading = false
        }
    }

    /**
     * Favourite flag for the whole screen, separate from the per-service isFavorite on each item
     * that toggleServiceFavorite flips.
     */
    var isFavorite by mutableStateOf(false)
        private set

    /**
     * Whether the price breakdown panel is open; the quantity-lowering methods force it false once
     * no item has a quantity above zero.
     */
    var showAmountBreakdown by mutableStateOf(false)
        private set

    /**
     * Null means no category chosen, in which case dismissSearch falls back to the first entry of
     * categories.
     */
    var selectedCategoryId by mutableStateOf<String?>(null)
        private set

    interface ScreenInterface : ShareViewModelInterface

    /**
     * Fixed image list for the header, independent of the category data.
     */
    val heroImages: List<DrawableResource> = listOf(
        Res.drawable.hc1,
        Res.drawable.hc3,
        Res.drawable.hc8
    )

    /**
     * Order here is display order, and each id must match a key in defaultServices, otherwise
     * servicesFor returns an empty list for that category.
     */
    val categories: List<HealthcareCategory> = listOf(
        HealthcareCategory(BestsellersId, "Bestseller", Res.drawable.hc1),
        HealthcareCategory(OffersId, "Offers", Res.drawable.hc2),
        HealthcareCategory(AnnualCheckupId, "Annual Checkup", Res.drawable.hc3),
        HealthcareCategory(StdUtiId, "Std and UTI test", Res.drawable.hc4),
        HealthcareCategory(VitaminsId, "Vitamins & Nutritions", Res.drawable.hc5),
        HealthcareCategory(MensHealthId, "Men's Health", Res.drawable.hc6),
        HealthcareCategory(WomensHealthId, "Women's Health", Res.drawable.hc7),
        HealthcareCategory(CoreHealthId, "Core Health", Res.drawable.hc8),
        HealthcareCategory(InfectionsId, "Infections & illnesses", Res.drawable.hc9),
    )

    /**
     * Static label and code pairs; nothing in this class applies them to any price.
     */
    val offers: List<HealthcareOffer> = listOf(
        HealthcareOffer("50% OFF", "HEALTH50"),
        HealthcareOffer("30% OFF", "CARE30"),
        HealthcareOffer("20% OFF", "WELL20"),
    )

    /**
     * Replaced as a whole map by updateItem rather than mutated in place, so the state holder sees
     * a new value and readers of the derived properties recompose.
     */
    var servicesByCategory by mutableStateOf(defaultServices())
        private set

    /**
     * openService leaves at most one of selectedService and optionsService set: items with
     * optionsCount go to optionsService, all others here.
     */
    var selectedService by mutableStateOf<HealthcareServiceItem?>(null)
        private set

    var optionsService by mutableStateOf<HealthcareServiceItem?>(null)
        private set

    var isBrowseActive by mutableStateOf(false)
        private set

    /**
     * True when the category came from a tap rather than from scrolling; enterBrowseMode copies it
     * from its manual argument.
     */
    var isManualCategorySelection by mutableStateOf(false)
        private set

    /**
     * Set by a manual enterBrowseMode and cleared only by finishCategoryClickScrolling or
     * openSearch, so the UI must call finishCategoryClickScrolling once its scroll ends.
     */
    var isCategoryClickScrolling by mutableStateOf(false)
        private set

    var isSearchActive by mutableStateOf(false)
        private set

    var searchQuery by mutableStateOf("")
        private set

    /**
     * Read-only alias of isBrowseActive.
     */
    val isCategoryBrowse: Boolean
        get() = isBrowseActive

    /**
     * Scans every category on each read; ids are unique across the default lists, so each chosen
     * service appears once.
     */
    val selectedItems: List<HealthcareServiceItem>
        get() = allServices().filter { it.quantity > 0 }

    val hasSelectedItems: Boolean
        get() = selectedItems.isNotEmpty()

    /**
     * Sum of original unit price times quantity over the selection: one item at 120 with quantity
     * 2 plus one at 100 with quantity 1 gives "GH₵ 340".
     */
    val formattedOriginalPrice: String
        get() = formatGhc(selectedItems.sumOf { it.originalUnitPrice * it.quantity })

    /**
     * Same sum using unitPrice; an empty selection yields "GH₵ 0".
     */
    val formattedTotalPrice: String
        get() = formatGhc(selectedItems.sumOf { it.unitPrice * it.quantity })

    /**
     * Rows follow map order, which is the declared category order and then list order, with prices
     * formatted per unit rather than per line.
     */
    val summaryServices: List<SummaryServiceItem>
        get() = selectedItems.mapIndexed { index, item ->
            SummaryServiceItem(
                id = item.id,
                title = item.title,
                price = formatGhc(item.unitPrice),
                originalPrice = formatGhc(item.originalUnitPrice),
                quantity = item.quantity,
                showQuantity = true,
                includedItems = if (index == 1 || item.optionsCount != null) {
                    // The included list is attached when the item has options, or to whichever
                    // selected item is second (index 1) regardless of its type; every other row
                    // gets an empty list.
                    listOf(
                        "Blood sample collection",
                        "Certified lab processing",
                        "Digital report delivery",
                        "Doctor review call"
                    )
                } else emptyList(),
            )
        }

    /**
     * Keeps only the Bestseller and Offers entries, in the order they hold in categories.
     */
    val landingSections: List<HealthcareCategory>
        get() = categories.filter { it.id == BestsellersId || it.id == OffersId }

    /**
     * An unknown id gives an empty list rather than null.
     */
    fun servicesFor(categoryId: String): List<HealthcareServiceItem> =
        servicesByCategory[categoryId].orEmpty()

    fun toggleFavorite() {
        isFavorite = !isFavorite
    }

    /**
     * Lets the UI override the flag, but the init coroutine still sets it false when its delay
     * ends.
     */
    fun updateShimmerLoading(loading: Boolean) {
        isShimmerLoading = loading
    }

    /**
     * Entering search clears the query and leaves browse mode, also resetting both category flags
     * so no pending tap-driven scroll stays active.
     */
    fun openSearch() {
        isSearchActive = true
        searchQuery = ""
        isBrowseActive = false
        isManualCategorySelection = false
        isCategoryClickScrolling = false
    }

    /**
     * Leaving search returns to browse mode as if the category were tapped, so
     * isCategoryClickScrolling becomes true and the UI must later call
     * finishCategoryClickScrolling.
     */
    fun dismissSearch() {
        isSearchActive = false
        searchQuery = ""
        // categories is a fixed non-empty list, so first() always finds an element; with nothing
        // selected this picks the Bestseller id.
        enterBrowseMode(selectedCategoryId ?: categories.first().id, manual = true)
    }

    fun updateSearchQuery(query: String) {
        searchQuery = query
    }

    /**
     * Matches the trimmed query, case-insensitively, against title or description: "  vitamin "
     * becomes "vitamin" and matches "Vitamin D Test". Every default description contains
     * "At-home", so a query like "home" matches every item.
     */
    fun filteredServicesFor(categoryId: String): List<HealthcareServiceItem> {
        val normalizedQuery = searchQuery.trim()
        val services = servicesFor(categoryId)
        // A blank or all-space query returns the category's full list unchanged.
        if (normalizedQuery.isEmpty()) return services
        return services.filter {
            it.title.contains(normalizedQuery, ignoreCase = true) ||
                it.description.contains(normalizedQuery, ignoreCase = true)
        }
    }

    /**
     * Also closes search and clears its query; a non-manual call from scrolling leaves
     * isCategoryClickScrolling untouched, whatever its current value.
     */
    fun enterBrowseMode(categoryId: String, manual: Boolean) {
        selectedCategoryId = categoryId
        isManualCategorySelection = manual
        isBrowseActive = true
        isSearchActive = false
        searchQuery = ""
        if (manual) {
            isCategoryClickScrolling = true
        }
    }

    fun finishCategoryClickScrolling() {
        isCategoryClickScrolling = false
    }

    /**
     * Changes only the highlighted category, without touching the browse or search flags.
     */
    fun selectCategory(categoryId: String) {
        selectedCategoryId = categoryId
    }

    /**
     * Returns to the landing view; isCategoryClickScrolling is left as it was.
     */
    fun clearCategorySelection() {
        selectedCategoryId = null
        isManualCategorySelection = false
        isBrowseActive = false
    }

    /**
     * A non-null optionsCount marks a service with choices; such items open the options sheet and
     * the rest open the detail sheet, and the other sheet is closed so only one shows.
     */
    fun openService(item: HealthcareServiceItem) {
        if (item.optionsCount != null) {
            optionsService = item
            selectedService = null
        } else {
            selectedService = item
            optionsService = null
        }
    }

    /**
     * Goes straight to the options sheet regardless of optionsCount.
     */
    fun openOptionsService(item: HealthcareServiceItem) {
        optionsService = item
        selectedService = null
    }

    /**
     * Closes only the detail sheet; quantities stay as they were.
     */
    fun dismissService() {
        selectedService = null
    }

    fun dismissOptionsService() {
        optionsService = null
    }

    /**
     * Goes through addService, which clamps the quantity to at least 1 and closes both sheets;
     * with no options sheet open nothing is added.
     */
    fun confirmOptionsService(quantity: Int) {
        optionsService?.let { addService(it.id, quantity) }
        optionsService = null
    }

    /**
     * For a plain service this sets the quantity to 1 rather than adding one, so an item already
     * at 3 drops to 1.
     */
    fun onAddOrQuantityClick(item: HealthcareServiceItem) {
        if (item.optionsCount != null) {
            openOptionsService(item)
        } else {
            addService(item.id, quantity = 1)
        }
    }

    /**
     * Services with options never change quantity from the plus or minus buttons; both reopen
     * their options sheet instead.
     */
    fun onPlusClick(item: HealthcareServiceItem) {
        if (item.optionsCount != null) {
            openOptionsService(item)
        } else {
            increaseQuantity(item.id)
        }
    }

    fun onMinusClick(item: HealthcareServiceItem) {
        if (item.optionsCount != null) {
            openOptionsService(item)
        } else {
            decreaseQuantity(item.id)
        }
    }

    /**
     * Goes through updateItem, so the map and any open sheet copy both show the new favourite
     * state.
     */
    fun toggleServiceFavorite(id: Int) {
        updateItem(id) { it.copy(isFavorite = !it.isFavorite) }
    }

    fun toggleAmountBreakdown() {
        showAmountBreakdown = !showAmountBreakdown
    }

    fun dismissAmountBreakdown() {
        showAmountBreakdown = false
    }

    /**
     * Negative input is clamped, so -2 stores 0 and drops the item from selectedItems; if that
     * empties the selection the breakdown closes.
     */
    fun updateSummaryQuantity(id: Int, quantity: Int) {
        updateItem(id) { it.copy(quantity = quantity.coerceAtLeast(0)) }
        if (!hasSelectedItems) showAmountBreakdown = false
        nextLoading.pulse()
    }

    /**
     * No upper limit; the quantity grows by one per call.
     */
    fun increaseQuantity(id: Int) {
        updateItem(id) { it.copy(quantity = it.quantity + 1) }
        nextLoading.pulse()
    }

    /**
     * Never goes below 0: an item already at 0 stays at 0.
     */
    fun decreaseQuantity(id: Int) {
        updateItem(id) { it.copy(quantity = (it.quantity - 1).coerceAtLeast(0)) }
        if (!hasSelectedItems) showAmountBreakdown = false
        nextLoading.pulse()
    }

    /**
     * Sets rather than adds: addService(id, 0) stores 1 and addService(id, 4) stores 4, whatever
     * the previous quantity.
     */
    fun addService(id: Int, quantity: Int) {
        updateItem(id) { it.copy(quantity = quantity.coerceAtLeast(1)) }
        selectedService = null
        optionsService = null
        nextLoading.pulse()
    }

    /**
     * Taps made while a loading pulse is active are dropped without calling onContinue.
     */
    fun onNext(onContinue: () -> Unit) {
        if (nextLoading.isLoading) return
        onContinue()
    }

    private fun allServices(): List<HealthcareServiceItem> =
        servicesByCategory.values.flatten()

    /**
     * Applies the transform to every matching id in every category and to the open sheet copies,
     * so a visible sheet shows the new quantity or favourite state; items with other ids pass
     * through unchanged.
     */
    private fun updateItem(id: Int, transform: (HealthcareServiceItem) -> HealthcareServiceItem) {
        servicesByCategory = servicesByCategory.mapValues { (_, items) ->
            items.map { item -> if (item.id == id) transform(item) else item }
        }
        selectedService = selectedService?.let { if (it.id == id) transform(it) else it }
        optionsService = optionsService?.let { if (it.id == id) transform(it) else it }
    }

    /**
     * Plain integer with a currency prefix and no grouping or decimals: 1500 becomes "GH₵ 1500".
     */
    private fun formatGhc(amount: Int): String = "GH₵ $amount"

    /**
     * Ids are grouped by hundreds per category and are unique across all lists, which updateItem
     * and selectedItems depend on. Items given optionsCount use a "Starts at" label and route
     * through the options sheet.
     */
    private fun defaultServices(): Map<String, List<HealthcareServiceItem>> =
        mapOf(
            BestsellersId to listOf(
                item(1, "Full Body Checkup", "At-home healthcare service with certified professionals. Results and guidance included.", "Starts at GH₵ 120", optionsCount = 2),
                item(2, "CBC Blood Test", "At-home healthcare service with certified professionals. Results and guidance included.", "Starts at GH₵ 80", optionsCount = 2),
                item(3, "Vitamin D Test", "45 mins • At-home healthcare service with certified professionals", "GH₵ 90", originalPrice = "GH₵ 120")
            ),
            OffersId to listOf(
                item(101, "Health Screening Pack", "45 mins • At-home healthcare service with certified professionals", "GH₵ 150", originalPrice = "GH₵ 250", sessions = 2),
                item(102, "Wellness Combo", "45 mins • At-home healthcare service with certified professionals", "GH₵ 180", originalPrice = "GH₵ 280", sessions = 3)
            ),
            AnnualCheckupId to listOf(
                item(201, "Annual Health Check", "45 mins • At-home healthcare service with certified professionals", "GH₵ 200", originalPrice = "GH₵ 260"),
                item(202, "Executive Checkup", "At-home healthcare service with certified professionals. Results and guidance included.", "Starts at GH₵ 300", optionsCount = 2),
                item(203, "Basic Annual Panel", "45 mins • At-home healthcare service with certified professionals", "GH₵ 150", originalPrice = "GH₵ 190")
            ),
            StdUtiId to listOf(
                item(301, "STD Panel Test", "45 mins • At-home healthcare service with certified professionals", "GH₵ 180", originalPrice = "GH₵ 220"),
                item(302, "UTI Rapid Test", "At-home healthcare service with certified professionals. Results and guidance included.", "Starts at GH₵ 90", optionsCount = 2),
                item(303, "Sexual Health Screen", "45 mins • At-home healthcare service with certified professionals", "GH₵ 160", originalPrice = "GH₵ 200")
            ),
            VitaminsId to listOf(
                item(401, "Vitamin B12 Shot", "At-home healthcare service with certified professionals. Results and guidance included.", "Starts at GH₵ 70", optionsCount = 2),
                item(402, "Multivitamin IV", "45 mins • At-home healthcare service with certified professionals", "GH₵ 150", originalPrice = "GH₵ 190"),
                item(403, "Iron Infusion Support", "45 mins • At-home healthcare service with certified professionals", "GH₵ 180", originalPrice = "GH₵ 220")
            ),
            MensHealthId to listOf(
                item(501, "Men's Hormone Panel", "45 mins • At-home healthcare service with certified professionals", "GH₵ 160", originalPrice = "GH₵ 200"),
                item(502, "Prostate Health Check", "At-home healthcare service with certified professionals. Results and guidance included.", "Starts at GH₵ 140", optionsCount = 2)
            ),
            WomensHealthId to listOf(
                item(601, "Women's Wellness Panel", "45 mins • At-home healthcare service with certified professionals", "GH₵ 170", originalPrice = "GH₵ 210"),
                item(602, "Thyroid & Hormone Test", "At-home healthcare service with certified professionals. Results and guidance included.", "Starts at GH₵ 150", optionsCount = 2),
                item(603, "Prenatal Screening", "45 mins • At-home healthcare service with certified professionals", "GH₵ 200", originalPrice = "GH₵ 250")
            ),
            CoreHealthId to listOf(
                item(701, "Diabetes Screening", "45 mins • At-home healthcare service with certified professionals", "GH₵ 100", originalPrice = "GH₵ 130"),
                item(702, "Heart Risk Panel", "At-home healthcare service with certified professionals. Results and guidance included.", "Starts at GH₵ 180", optionsCount = 2)
            ),
            InfectionsId to listOf(
                item(801, "Flu & Fever Panel", "45 mins • At-home healthcare service with certified professionals", "GH₵ 90", originalPrice = "GH₵ 120"),
                item(802, "Infection Culture Test", "At-home healthcare service with certified professionals. Results and guidance included.", "Starts at GH₵ 110", optionsCount = 2),
                item(803, "COVID / Viral Screen", "45 mins • At-home healthcare service with certified professionals", "GH₵ 80", originalPrice = "GH₵ 100")
            )
        )

    /**
     * Builds one item and picks its image from its id and title; quantity and favourite state are
     * not set here.
     */
    private fun item(
        id: Int,
        title: String,
        description: String,
        priceLabel: String,
        originalPrice: String? = null,
        sessions: Int? = null,
        optionsCount: Int? = null
    ): HealthcareServiceItem {
        return HealthcareServiceItem(
            id = id,
            title = title,
            description = description,
            priceLabel = priceLabel,
            originalPrice = originalPrice,
            image = imageForHealthcareItem(id, title),
            sessions = sessions,
            optionsCount = optionsCount
        )
    }

    /**
     * The id table decides first; only ids absent from it fall back to title keywords.
     */
    private fun imageForHealthcareItem(id: Int, title: String): DrawableResource {
        return when (id) {
            1 -> Res.drawable.hc3
            2 -> Res.drawable.hca2
            3 -> Res.drawable.hc5
            101 -> Res.drawable.hc2
            102 -> Res.drawable.hca1
            201 -> Res.drawable.hc3
            202 -> Res.drawable.hc1
            203 -> Res.drawable.hca4
            301 -> Res.drawable.hc4
            302 -> Res.drawable.hc4
            303 -> Res.drawable.hca5
            401 -> Res.drawable.hc5
            402 -> Res.drawable.hca3
            403 -> Res.drawable.hca1
            501 -> Res.drawable.hc6
            502 -> Res.drawable.hc6
            601 -> Res.drawable.hc7
            602 -> Res.drawable.hc7
            603 -> Res.drawable.hca6
            701 -> Res.drawable.hc8
            702 -> Res.drawable.hc8
            801 -> Res.drawable.hc9
            802 -> Res.drawable.hc9
            803 -> Res.drawable.hca2
            else -> {
                // Keywords are tested top to bottom and the first match wins, so an unlisted title
                // such as "Annual Heart Scan" gets hc3 because "annual" is checked before "heart";
                // a title with no keyword gets hc1.
                val lowerTitle = title.lowercase()
                when {
                    "full body" in lowerTitle || "checkup" in lowerTitle || "annual" in lowerTitle -> Res.drawable.hc3
                    "blood" in lowerTitle || "cbc" in lowerTitle -> Res.drawable.hca2
                    "vitamin" in lowerTitle || "iron" in lowerTitle -> Res.drawable.hc5
                    "std" in lowerTitle || "uti" in lowerTitle -> Res.drawable.hc4
                    "men" in lowerTitle -> Res.drawable.hc6
                    "women" in lowerTitle || "prenatal" in lowerTitle -> Res.drawable.hc7
                    "diabetes" in lowerTitle || "heart" in lowerTitle -> Res.drawable.hc8
                    "flu" in lowerTitle || "covid" in lowerTitle || "infection" in lowerTitle -> Res.drawable.hc9
                    else -> Res.drawable.hc1
                }
            }
        }
    }

    /**
     * These strings key both categories and servicesByCategory, so the two must stay in step.
     */
    companion object {
        const val BestsellersId = "bestseller"
        const val OffersId = "offers"
        const val AnnualCheckupId = "annual_checkup"
        const val StdUtiId = "std_uti"
        const val VitaminsId = "vitamins_nutrition"
        const val MensHealthId = "mens_health"
        const val WomensHealthId = "womens_health"
        const val CoreHealthId = "core_health"
        const val InfectionsId = "infections_illnesses"
    }
}
