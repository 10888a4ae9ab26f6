/*
 * Lists TempFolderData rows, each showing the file name, its last-modified date, and either a
 * loading or a complete indicator depending on select. The list is held by reference, so the
 * caller sets select and then notifies; payload true lets a row switch to complete without
 * resetting its text. Rows have no click handling.
 */
package com.qualevia.file.sweep.stroge.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualevia.file.sweep.stroge.data.TempFolderData
import com.qualevia.file.sweep.stroge.databinding.ListTempFolderBinding
import com.qualevia.file.sweep.stroge.utils.FileHarborUtils

class TempFolderAdapter(
    private val mContext: Context,
    private val mTempFolder: MutableList<TempFolderData>
) :
    RecyclerView.Adapter<TempFolderAdapter.TempFolderHolder>() {

    inner class TempFolderHolder(val binding: ListTempFolderBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TempFolderHolder {
        val binding =
            ListTempFolderBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return TempFolderHolder(binding)
    }

    override fun getItemCount(): Int {
        return mTempFolder.size
    }

    /**
     * With Boolean true as the first payload, only a selected row changes, to complete; an
     * unselected row keeps whatever indicator it had, so this path never switches a row back to
     * loading. Empty payloads fall back to the full bind.
     */
    override fun onBindViewHolder(holder: TempFolderHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            (payloads[0] as? Boolean)?.takeIf { it }?.let {
                val dataBean = mTempFolder[position]
                if (dataBean.select) {
                    holder.binding.ivComplete.visibility = View.VISIBLE
                    holder.binding.ivLoading.visibility = View.GONE
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Both indicators are set on every full bind because a recycled holder may still show the
     * other state from its previous item.
     */
    override fun onBindViewHolder(holder: TempFolderHolder, position: Int) {
        val dataBean = mTempFolder[position]
        holder.apply {
            if (!dataBean.select) {
                binding.ivLoading.visibility = View.VISIBLE
                binding.ivComplete.visibility = View.GONE
            } else {
                binding.ivLoading.visibility = View.GONE
                binding.ivComplete.visibility = View.VISIBLE
            }
            binding.tvFileTitle.text = dataBean.tempFile.name
            binding.tvFileDes.text = FileHarborUtils.longTimeToY_SDate(dataBean.tempFile.lastModified())
        }
    }
}
