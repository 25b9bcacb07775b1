/*
 * Converts salon and healthcare service items into the shared sheet item type by copying the same
 * nine fields one to one, so one sheet can show either kind.
 */
package com.galvara.app.common.bottomSheet.salonService

import com.galvara.app.mainScreen.subScreens.healthcare.HealthcareServiceItem
import com.galvara.app.mainScreen.subScreens.saloon.SalonServiceItem

/**
 * Because unitPrice is passed explicitly, the sheet item's default of 150 never applies here.
 */
internal fun SalonServiceItem.toSheetItem() = ServiceSheetItem(
    id = id,
    title = title,
    description = description,
    priceLabel = priceLabel,
    originalPrice = originalPrice,
    quantity = quantity,
    unitPrice = unitPrice,
    isFavorite = isFavorite,
    image = image
)

internal fun HealthcareServiceItem.toSheetItem() = ServiceSheetItem(
    id = id,
    title = title,
    description = description,
    priceLabel = priceLabel,
    originalPrice = originalPrice,
    quantity = quantity,
    unitPrice = unitPrice,
    isFavorite = isFavorite,
    image = image
)
