/*
 * Shows a list of account movement records, one row each, with a Kredit or Debit label, the
 * service name, the amount and the balance. A row is treated as a debit whenever its kredit text
 * is empty. Debit amounts are shown with a minus sign and a red colour, and credit amounts with
 * the primary dark colour.
 */
package id.co.alrevia.sipoint.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.databinding.RvMutasiTransaksiItemsBinding
import id.co.alrevia.sipoint.model.Mutasi

class MutasiTransaksiItemsAdapter(
    private var listMutasi: ArrayList<Mutasi.Datum>
) : RecyclerView.Adapter<MutasiTransaksiItemsAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: RvMutasiTransaksiItemsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RvMutasiTransaksiItemsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listMutasi[position]
        // Only the exact value "K" gives "Kredit". Any other jenis, including a missing one, is
        // labelled "Debit".
        if (item.jenis == "K"){
            holder.binding.dtKeterangan.text = "Kredit"
        }else{
            holder.binding.dtKeterangan.text = "Debit"
        }
        holder.binding.dtTrx.text = item.layanan
        // An empty kredit string selects the debit layout, so a debit of "5000" is shown as
        // "-5000".
        if (item.kredit.equals("")){
            holder.binding.dtLembar.text = "-"+item.debit
            holder.binding.dtLembar.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorRedNotification))
        }else{
            // Both branches set the colour, so a recycled row never keeps the red or primary
            // colour from an earlier row.
            holder.binding.dtLembar.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorPrimaryDark))
            holder.binding.dtLembar.text = item.kredit
        }
        holder.binding.dtRupiah.text = item.balance
    }

    override fun getItemCount(): Int {
        return listMutasi.size
    }
}
