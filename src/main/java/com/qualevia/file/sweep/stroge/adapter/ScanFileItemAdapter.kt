/*
 * Binds a mutable list of HarborFileData into rows that show a select icon, the file name, a "size
 * | date" line and a type icon. Tapping a row passes that item's file and type to
 * FileGetFromApp.addClickToItem. Tapping the select area only reports the adapter position to
 * mSelectViewClick, so the caller changes fileSelect and triggers the redraw. A caller that
 * notifies with payload true gets only the select icon refreshed, not a full rebind.
 */
package com.qualevia.file.sweep.stroge.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualevia.file.sweep.stroge.data.HarborFileData
import com.qualevia.file.sweep.stroge.databinding.ListScanTempFolderBinding
import com.qualevia.file.sweep.stroge.utils.FileGetFromApp
import com.qualevia.file.sweep.stroge.utils.FileHarborUtils

/**
 * mList is held by reference and never edited here, so the caller's changes show up only after the
 * caller sends a notify call.
 */
class ScanFileItemAdapter(
    private val mContext: Context,
    private val mList: MutableList<HarborFileData>,
    private var mSelectViewClick: (pos: Int) -> Unit
) :
    RecyclerView.Adapter<ScanFileItemAdapter.ScanFileItemHolder>() {

    inner class ScanFileItemHolder(val binding: ListScanTempFolderBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScanFileItemHolder {
        val binding =
            ListScanTempFolderBinding.inflate(LayoutInflater.from(mContext), parent, false)
        val scanFileItemHolder = ScanFileItemHolder(binding)
        /**
         * Listeners are set once per holder, and the position is read at click time through
         * absoluteAdapterPosition, so a recycled holder acts on its current item and not the one
         * it was created for.
         */
        scanFileItemHolder.itemView.setOnClickListener {
            FileGetFromApp.addClickToItem(
                mContext,
                mList[scanFileItemHolder.absoluteAdapterPosition].thisFile,
                mList[scanFileItemHolder.absoluteAdapterPosition].fileType
            )
        }
        binding.llSelectStatus.setOnClickListener {
            mSelectViewClick.invoke(scanFileItemHolder.absoluteAdapterPosition)
        }
        return scanFileItemHolder
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ScanFileItemHolder, position: Int, payloads: MutableList<Any>) {
        // Only a first payload of Boolean true refreshes the select icon; false or a non-Boolean
        // first payload leaves the row as it is. An empty payload list falls back to the base
        // class, which runs the full two-argument bind.
        if (payloads.isNotEmpty()) {
            (payloads[0] as? Boolean)?.takeIf { it }?.let {
                val dataBean = mList[position]
                holder.binding.apply {
                    ivSelectStatus.isSelected = dataBean.fileSelect
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: ScanFileItemHolder, position: Int) {
        val dataBean = mList[position]
        holder.binding.apply {
            ivSelectStatus.isSelected = dataBean.fileSelect
            tvFileTitle.text = dataBean.fileName
            // The size comes from Formatter.formatFileSize in the device's units and the date from
            // FileHarborUtils.longTimeToY_SDate; both read the file on disk during each bind.
            tvFileDes.text =
                "${Formatter.formatFileSize(mContext, dataBean.thisFile.length())} | ${
                    FileHarborUtils.longTimeToY_SDate(dataBean.thisFile.lastModified())
                }"
            FileGetFromApp.showFileIcon(ivFileIcon, dataBean.fileType, dataBean.thisFile)
        }
    }
}
