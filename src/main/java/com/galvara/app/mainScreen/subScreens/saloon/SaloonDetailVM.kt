/*
 * Holds the state for a salon detail screen: a fixed catalogue of service items grouped by
 * category key, the quantities the user has chosen, which detail or options sheet is open, and the
 * flags for browse and search mode. Every item edit goes through updateItem, which assigns a
 * rebuilt map to servicesByCategory and patches any open sheet item. Totals, the selected list and
 * the summary rows are recomputed from items with quantity above zero on each read. Quantity
 * changes call nextLoading.pulse(), and onNext does nothing while nextLoading reports loading.
 * openSearch clears the browse flags, and enterBrowseMode clears search.
 */
package com.galvara.app.mainScreen.subScreens.saloon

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
import galvara.composeapp.generated.resources.ic_banner22
import galvara.composeapp.generated.resources.s4
import galvara.composeapp.generated.resources.s5
import galvara.composeapp.generated.resources.sal1
import galvara.composeapp.generated.resources.sal2
import galvara.composeapp.generated.resources.sal3
import galvara.composeapp.generated.resources.sal4
import galvara.composeapp.generated.resources.sal5
import galvara.composeapp.generated.resources.sal6
import galvara.composeapp.generated.resources.sl1
import galvara.composeapp.generated.resources.sl2
import galvara.composeapp.generated.resources.sl3
import galvara.composeapp.generated.resources.sl4
import galvara.composeapp.generated.resources.sl5
import galvara.composeapp.generated.resources.sl6
import galvara.composeapp.generated.resources.sl7
import galvara.composeapp.generated.resources.sl8
import galvara.composeapp.generated.resources.sl9
import galvara.composeapp.generated.resources.sl10

class SaloonDetailVM : SharedBaseViewModel<SaloonDetailVM.ScreenInterface>() {
    /**
     * Declares no members beyond ShareViewModelInterface and serves as the type argument to
     * SharedBaseViewModel.
     */
    interface ScreenInterface : ShareViewModelInterface

    /**
     * Every quantity-changing method calls pulse() on this, and onNext returns early while its
     * isLoading is true.
     */
    val nextLoading = NextButtonLoadingController(viewModelScope)

    /**
     * Starts true so the first frames show shimmer; the init block clears it after 1500 ms, and
     * updateShimmerLoading can set it at any time.
     */
    var isShimmerLoading by mutableStateOf(true)
        private set

    var isFavorite by mutableStateOf(false)
        private set

    /** Amount breakdown / bottom sheet */
    var showAmountBreakdown by mutableStateOf(false)
        private set

    /** Category currently selected in browse mode */
    var selectedCategoryId by mutableStateOf<String?>(null)
        private set

    /**
     * Drawables for the hero area, in display order.
     */
    val heroImages = listOf(
        Res.drawable.ic_banner22,
        Res.drawable.s4,
        Res.drawable.s5,
        Res.drawable.sal1
    )

    val categories = listOf(
        SalonCategory("bestsellers", "Bestsellers", Res.drawable.sl1),
        SalonCategory("bundles", "Bundles", Res.drawable.sl2),
        SalonCategory("haircut_trims", "Haircut & Trims", Res.drawable.sl3),
        SalonCategory("shave_beard", "Shave & Beard", Res.drawable.sl4),
        SalonCategory("mani_pedi", "Mani & Pedi", Res.drawable.sl5),
        SalonCategory("body_hair", "Body Hair Trimming", Res.drawable.sl6),
        SalonCategory("hair_waxing", "Hair Waxing", Res.drawable.sl7),
        SalonCategory("hair_treatments", "Hair Treatments", Res.drawable.sl8),
        SalonCategory("face_care", "Face Care", Res.drawable.sl9),
        SalonCategory("quick_massage", "Quick Massage", Res.drawable.sl10)
    )

    val offers = listOf(
        SalonOffer("80% OFF", "TRIM80"),
        SalonOffer("80% OFF", "TRIM80"),
        SalonOffer("80% OFF", "TRIM80")
    )

    /**
     * Never mutated in place: updateItem assigns a new map on each edit, and that assignment is
     * what lets Compose observers see quantity and favourite changes.
     */
    var servicesByCategory by mutableStateOf<Map<String, List<SalonServiceItem>>>(defaultServices())
        private set

    /**
     * The coroutine belongs to viewModelScope, so it is cancelled if the view model is cleared
     * before the 1500 ms delay ends.
     */
    init {
        viewModelScope.launch {
            delay(1500)
            isShimmerLoading = false
        }
    }

    /**
     * openService and openOptionsService set one of these two and null the other, and addService
     * nulls both, so at most one sheet item is held after those calls.
     */
    var selectedService by mutableStateOf<SalonServiceItem?>(null)
        private set

    var optionsService by mutableStateOf<SalonServiceItem?>(null)
        private set

    /**
     * Flattens every category list in map order and keeps items with quantity above zero; nothing
     * is cached, so each read walks the whole catalogue.
     */
    val selectedItems: List<SalonServiceItem>
        get() = allServices().filter { it.quantity > 0 }

    val hasSelectedItems: Boolean
        get() = selectedItems.isNotEmpty()

    /**
     * Sums originalUnitPrice times quantity over the selection; for example two items at 60 and
     * one at 50 give "GH₵ 170".
     */
    val formattedOriginalPrice: String
        get() = formatGhc(selectedItems.sumOf { it.originalUnitPrice * it.quantity })

    /**
     * Same sum using unitPrice: one item at 50 with quantity 2 plus one at 40 with quantity 1
     * gives "GH₵ 140".
     */
    val formattedTotalPrice: String
        get() = formatGhc(selectedItems.sumOf { it.unitPrice * it.quantity })

    /**
     * Prices are formatted per unit, and quantity is passed separately. The fixed four-name
     * includedItems list is attached to the second selected item (index 1) and to any item with
     * options. Selecting items 3 and 101, neither of which has options, gives the list to 101
     * only.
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
                    listOf(
                        "Classic Manicure",
                        "Classic Pedicure",
                        "Half Legs Waxing (Up to knees only)",
                        "Oil Massage (Head & Scalp)"
                    )
                } else emptyList()
            )
        }

    /**
     * Keeps only the bestsellers and bundles entries, in the order they appear in categories.
     */
    val landingSections: List<SalonCategory>
        get() = categories.filter { it.id == "bestsellers" || it.id == "bundles" }

    /**
     * An unknown key yields an empty list rather than null.
     */
    fun servicesFor(categoryId: String): List<SalonServiceItem> =
        servicesByCategory[categoryId].orEmpty()

    fun toggleFavorite() {
        isFavorite = !isFavorite
    }

    fun updateShimmerLoading(loading: Boolean) {
        isShimmerLoading = loading
    }

    /**
     * Items with optionsCount go to the options sheet; all others go to the detail sheet. The
     * other sheet's item is cleared so the two never show together.
     */
    fun openService(item: SalonServiceItem) {
        when {
            item.optionsCount != null -> {
                optionsService = item
                selectedService = null
            }

            else -> {
                selectedService = item
                optionsService = null
            }
        }
    }

    fun openOptionsService(item: SalonServiceItem) {
        optionsService = item
        selectedService = null
    }

    fun dismissService() {
        selectedService = null
    }

    fun dismissOptionsService() {
        optionsService = null
    }

    /**
     * Adds the open options item with the chosen quantity; addService raises anything below 1 to
     * 1. With no options item open, this only clears the field.
     */
    fun confirmOptionsService(quantity: Int) {
        optionsService?.let { addService(it.id, quantity) }
        optionsService = null
    }

    /** Cell tap: options → sheet, else add qty */
    fun onAddOrQuantityClick(item: SalonServiceItem) {
        if (item.optionsCount != null) {
            openOptionsService(item)
        } else {
            // addService sets the quantity to 1 rather than adding one, so an item already at 3
            // drops back to 1 on a cell tap.
            addService(item.id, 1)
        }
    }

    /** + button: options → sheet, else increase */
    fun onPlusClick(item: SalonServiceItem) {
        if (item.optionsCount != null) {
            openOptionsService(item)
        } else {
            increaseQuantity(item.id)
        }
    }

    /** − button: options → sheet, else decrease */
    fun onMinusClick(item: SalonServiceItem) {
        if (item.optionsCount != null) {
            openOptionsService(item)
        } else {
            decreaseQuantity(item.id)
        }
    }

    /**
     * Goes through updateItem, so an open sheet showing this item also sees the new favourite
     * flag.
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
     * A negative quantity is stored as 0. Once nothing remains selected, the amount breakdown is
     * closed.
     */
    fun updateSummaryQuantity(id: Int, quantity: Int) {
        updateItem(id) { it.copy(quantity = quantity.coerceAtLeast(0)) }
        if (!hasSelectedItems) showAmountBreakdown = false
        nextLoading.pulse()
    }

    /**
     * There is no upper bound, and the breakdown is left open because adding cannot empty the
     * selection.
     */
    fun increaseQuantity(id: Int) {
        updateItem(id) { it.copy(quantity = it.quantity + 1) }
        nextLoading.pulse()
    }

    /**
     * The quantity floors at 0, so repeated taps at 0 change nothing; the breakdown closes when
     * the last selected item reaches 0.
     */
    fun decreaseQuantity(id: Int) {
        updateItem(id) { it.copy(quantity = (it.quantity - 1).coerceAtLeast(0)) }
        if (!hasSelectedItems) showAmountBreakdown = false
        nextLoading.pulse()
    }

    /**
     * Sets an absolute quantity of at least 1 (0 becomes 1, 3 stays 3) and closes both sheets,
     * whichever one triggered the add.
     */
    fun addService(id: Int, quantity: Int) {
        updateItem(id) { it.copy(quantity = quantity.coerceAtLeast(1)) }
        selectedService = null
        optionsService = null
        nextLoading.pulse()
    }

    /**
     * A tap during loading is dropped rather than queued, and onContinue is not called for it.
     */
    fun onNext(onContinue: () -> Unit) {
        if (nextLoading.isLoading) return
        onContinue()
    }

    private fun allServices(): List<SalonServiceItem> =
        servicesByCategory.values.flatten()

    /**
     * Applies transform to every item with this id in every category. It also applies it to the
     * held sheet items, because copy() makes new instances and those fields would otherwise keep
     * the old values.
     */
    private fun updateItem(id: Int, transform: (SalonServiceItem) -> SalonServiceItem) {
        servicesByCategory = servicesByCategory.mapValues { (_, items) ->
            items.map { if (it.id == id) transform(it) else it }
        }
        selectedService = selectedService?.let { if (it.id == id) transform(it) else it }
        optionsService = optionsService?.let { if (it.id == id) transform(it) else it }
    }

    /**
     * Plain integer formatting: 140 becomes "GH₵ 140", with no separators or decimals.
     */
    private fun formatGhc(amount: Int): String = "GH₵ $amount"

    /**
     * Ids are grouped by hundreds per category (1–3 bestsellers, 101–102 bundles, up to 901–903
     * quick_massage). updateItem matches on id alone, so two entries sharing an id would change
     * together. Items with an options count carry a "Starts at" label and no original price.
     */
    private fun defaultServices(): Map<String, List<SalonServiceItem>> {
        val shortDesc = "Unsure how long the work will take? Book hourly handyman services from 1-3 hours"
        val longDesc =
            "60 mins • Unsure how long the work will take? Book hourly handyman services"

        // The image comes from imageForSalonItem. Quantity and the other unlisted SalonServiceItem
        // properties are not passed here, so their declared defaults apply.
        fun item(
            id: Int,
            title: String,
            description: String,
            price: String,
            original: String?,
            sessions: Int?,
            options: Int?
        ) = SalonServiceItem(
            id = id,
            title = title,
            description = description,
            priceLabel = price,
            originalPrice = original,
            image = imageForSalonItem(id, title),
            sessions = sessions,
            optionsCount = options
        )

        return mapOf(
            "bestsellers" to listOf(
                item(1, "Gel Mani-Pedi", shortDesc, "Starts at GH₵ 50", null, null, 2),
                item(2, "Gel Mani-Pedi", shortDesc, "Starts at GH₵ 50", null, null, 2),
                item(3, "Gel Mani-Pedi", longDesc, "GH₵ 50", "GH₵ 50", null, null)
            ),
            "bundles" to listOf(
                item(101, "Haircut", longDesc, "GH₵ 50", "GH₵ 50", 2, null),
                item(102, "Haircut", longDesc, "GH₵ 50", "GH₵ 50", 3, null)
            ),
            "haircut_trims" to listOf(
                item(201, "Classic Haircut", longDesc, "GH₵ 50", "GH₵ 60", null, null),
                item(202, "Haircut & Wash", shortDesc, "Starts at GH₵ 50", null, null, 2),
                item(203, "Kids Haircut", longDesc, "GH₵ 40", "GH₵ 50", null, null)
            ),
            "shave_beard" to listOf(
                item(301, "Beard Trim", longDesc, "GH₵ 50", "GH₵ 60", null, null),
                item(302, "Hot Towel Shave", shortDesc, "Starts at GH₵ 50", null, null, 2),
                item(303, "Beard Colour", longDesc, "GH₵ 50", "GH₵ 70", null, null)
            ),
            "mani_pedi" to listOf(
                item(401, "Gel Mani-Pedi", shortDesc, "Starts at GH₵ 50", null, null, 2),
                item(402, "Classic Pedicure", longDesc, "GH₵ 50", "GH₵ 60", null, null),
                item(403, "Express Manicure", longDesc, "GH₵ 40", "GH₵ 50", null, null)
            ),
            "body_hair" to listOf(
                item(501, "Chest Trim", longDesc, "GH₵ 50", "GH₵ 60", null, null),
                item(502, "Full Body Trim", shortDesc, "Starts at GH₵ 80", null, null, 2)
            ),
            "hair_waxing" to listOf(
                item(601, "Face Wax", longDesc, "GH₵ 50", "GH₵ 60", null, null),
                item(602, "Chest Wax", shortDesc, "Starts at GH₵ 70", null, null, 2),
                item(603, "Back Wax", longDesc, "GH₵ 80", "GH₵ 90", null, null)
            ),
            "hair_treatments" to listOf(
                item(701, "Hair Spa", longDesc, "GH₵ 90", "GH₵ 110", null, null),
                item(702, "Keratin Treatment", shortDesc, "Starts at GH₵ 150", null, null, 2)
            ),
            "face_care" to listOf(
                item(801, "Cleanup", longDesc, "GH₵ 50", "GH₵ 60", null, null),
                item(802, "De-Tan Facial", shortDesc, "Starts at GH₵ 80", null, null, 2),
                item(803, "Hydrating Facial", longDesc, "GH₵ 90", "GH₵ 100", null, null)
            ),
            "quick_massage" to listOf(
                item(901, "Head Massage", longDesc, "GH₵ 50", "GH₵ 60", null, null),
                item(902, "Shoulder Massage", longDesc, "GH₵ 60", "GH₵ 70", null, null),
                item(903, "Quick Relax Massage", shortDesc, "Starts at GH₵ 80", null, null, 2)
            )
        )
    }

    /**
     * The explicit id table is checked first. An unlisted id falls back to keyword matching on the
     * lowercased title, where the first matching branch wins: id 999 titled "Beard Wax" hits
     * "beard" before "wax" and gets sl4.
     */
    private fun imageForSalonItem(id: Int, title: String): DrawableResource = when (id) {
        1 -> Res.drawable.sl5
        2 -> Res.drawable.sal6
        3 -> Res.drawable.sal1
        101 -> Res.drawable.sl3
        102 -> Res.drawable.s4
        201 -> Res.drawable.sl3
        202 -> Res.drawable.s5
        203 -> Res.drawable.sal2
        301 -> Res.drawable.sl4
        302 -> Res.drawable.sal4
        303 -> Res.drawable.sal5
        401 -> Res.drawable.sl5
        402 -> Res.drawable.sal1
        403 -> Res.drawable.sl1
        501, 502 -> Res.drawable.sl6
        601, 602 -> Res.drawable.sl7
        603 -> Res.drawable.sl2
        701, 702 -> Res.drawable.sl8
        801, 802 -> Res.drawable.sl9
        803 -> Res.drawable.sal3
        901, 902, 903 -> Res.drawable.sl10
        else -> {
            val name = title.lowercase()
            when {
                name.contains("mani") ||
                        name.contains("pedi") -> Res.drawable.sl5
                name.contains("haircut") -> Res.drawable.sl3
                name.contains("beard") ||
                        name.contains("shave") -> Res.drawable.sl4
                name.contains("wax") -> Res.drawable.sl7
                name.contains("spa") ||
                        name.contains("keratin") -> Res.drawable.sl8
                name.contains("facial") ||
                        name.contains("cleanup") -> Res.drawable.sl9
                name.contains("massage") -> Res.drawable.sl10
                else -> Res.drawable.sal1
            }
        }
    }

    /* ------------------------------------------------------------------ */
    /* Category browse navigation                                          */
    /* ------------------------------------------------------------------ */

    val isCategoryBrowse: Boolean
        get() = isBrowseActive

    /**
     * These strings must match the literal keys used in categories and defaultServices, which
     * spell them out instead of referring to these constants.
     */
    companion object {
        const val BestsellersId = "bestsellers"
        const val BundlesId = "bundles"
        const val HaircutId = "haircut_trims"
        const val ShaveId = "shave_beard"
        const val ManiPediId = "mani_pedi"
        const val BodyHairId = "body_hair"
        const val WaxingId = "hair_waxing"
        const val TreatmentsId = "hair_treatments"
        const val FaceCareId = "face_care"
        const val MassageId = "quick_massage"
    }

    /**
     * Read through isCategoryBrowse. enterBrowseMode sets it, while openSearch and
     * clearCategorySelection clear it.
     */
    var isBrowseActive by mutableStateOf(false)
        private set

    /**
     * True only when enterBrowseMode was called with manual = true. openSearch and
     * clearCategorySelection reset it.
     */
    var isManualCategorySelection by mutableStateOf(false)
        private set

    /** Set by a manual category tap, cleared by finishCategoryClickScrolling */
    var isCategoryClickScrolling by mutableStateOf(false)
        private set

    var isSearchActive by mutableStateOf(false)
        private set

    var searchQuery by mutableStateOf("")
        private set

    /**
     * Clears the query and all browse flags but keeps selectedCategoryId, which dismissSearch uses
     * to return to the same category.
     */
    fun openSearch() {
        isSearchActive = true
        searchQuery = ""
        isBrowseActive = false
        isManualCategorySelection = false
        isCategoryClickScrolling = false
    }

    /**
     * Without a selected category this falls back to the first entry of categories
     * ("bestsellers"). Passing manual = true also raises isCategoryClickScrolling.
     */
    fun dismissSearch() {
        isSearchActive = false
        searchQuery = ""
        enterBrowseMode(
            categoryId = selectedCategoryId ?: categories.first().id,
            manual = true
        )
    }

    fun updateSearchQuery(query: String) {
        searchQuery = query
    }

    /**
     * A query of only spaces counts as empty and returns the full list. Otherwise the trimmed text
     * is matched case-insensitively as a substring of title or description, so " wax " finds Face
     * Wax, Chest Wax and Back Wax in hair_waxing. A word from the shared descriptions, such as
     * "handyman", matches every item.
     */
    fun filteredServicesFor(categoryId: String): List<SalonServiceItem> {
        val items = servicesFor(categoryId)
        val query = searchQuery.trim()
        if (query.isEmpty()) return items
        return items.filter { item ->
            item.title.contains(query, ignoreCase = true) ||
                item.description.contains(query, ignoreCase = true)
        }
    }

    /**
     * Entering browse mode always ends search and clears the query. A non-manual call leaves
     * isCategoryClickScrolling as it was, so a scroll started by an earlier tap stays flagged
     * until finishCategoryClickScrolling runs.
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

    /** Changes only the selected category, leaving browse state as it is */
    fun selectCategory(categoryId: String) {
        selectedCategoryId = categoryId
    }

    /**
     * Leaves isCategoryClickScrolling and the search state as they are.
     */
    fun clearCategorySelection() {
        selectedCategoryId = null
        isManualCategorySelection = false
        isBrowseActive = false
    }
}
