/*
 * Groups transaction entries under date headers: one row per string in listDate, each with a
 * nested vertical list of the entries whose waktu_transaksi equals that string.
 */
package id.co.alrevia.sipoint.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import id.co.alrevia.sipoint.databinding.RvMutasiTransaksiBinding
import id.co.alrevia.sipoint.model.Mutasi

class MutasiTransaksiAdapter (private val listMutasi: ArrayList<Mutasi.Datum>,private val listDate: ArrayList<String>, private val context: Context) :
    RecyclerView.Adapter<MutasiTransaksiAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RvMutasiTransaksiBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val waktuTransaksi = listDate[position]
        val listMutasiItem = ArrayList<Mutasi.Datum>()
        for (i in listMutasi.indices){
            // Matching is exact string equality, so waktu_transaksi must use the same format as
            // listDate; contains skips an entry equal, by equals, to one already collected.
            if(listMutasi[i].waktu_transaksi == waktuTransaksi && !listMutasiItem.contains(listMutasi[i])){
                listMutasiItem.add(listMutasi[i])
            }
        }
        // A fresh item adapter is built on each bind; a date with no matching entries shows its
        // header over an empty list.
        val adapter = MutasiTransaksiItemsAdapter(listMutasiItem)
        holder.binding.dtWaktu.text = waktuTransaksi
        holder.binding.rvMutasiItems.hasFixedSize()
        holder.binding.rvMutasiItems.layoutManager = LinearLayoutManager(context)
        holder.binding.rvMutasiItems.adapter = adapter
    }

    override fun getItemCount(): Int {
        return listDate.size
    }

    inner class ViewHolder(var binding: RvMutasiTransaksiBinding): RecyclerView.ViewHolder(binding.root)
}
