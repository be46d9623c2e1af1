/*
 * Wraps a row view; it adds no fields or binding methods.
 */
package com.example.duia_customerService.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
