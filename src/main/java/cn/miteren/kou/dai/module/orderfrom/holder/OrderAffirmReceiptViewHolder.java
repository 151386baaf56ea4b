/*
 * Holds the widgets of the invoice section in the order-confirmation list: a toggle, a
 * person-or-company radio group, a tax-id row and input, an invoice text input and a price label.
 * It looks each view up with findViewById in the constructor rather than through annotations. It
 * also carries an express price value for other code to set and read.
 */
package cn.miteren.kou.dai.module.orderfrom.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.miteren.kou.dai.R;

public class OrderAffirmReceiptViewHolder extends RecyclerView.ViewHolder{
    public LinearLayout commit_invoice_ll;
    public ToggleButton input_invoice_toggle_button;
    public RadioGroup commitinfo_invoice_rg;
    public RadioButton commitinfo_invoice_person;
    public RadioButton commitinfo_invoice_company;
    public LinearLayout commitinfo_taxid;
    public EditText commitinfo_edittext_taxid;
    public EditText invoice_input_et;
    public TextView invoice_price;
    /**
     * Not assigned in the constructor, so it stays 0.0 until other code sets it.
     */
    public double sysExpressPrice;
    public OrderAffirmReceiptViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id absent from itemView, so a missing view only shows
        // up when the field is used. A view of another type fails here at the assignment with
        // ClassCastException.
        commit_invoice_ll=itemView.findViewById(R.id.commit_invoice_ll);
        input_invoice_toggle_button=itemView.findViewById(R.id.input_invoice_toggle_button);
        commitinfo_invoice_rg=itemView.findViewById(R.id.commitinfo_invoice_rg);
        commitinfo_invoice_person=itemView.findViewById(R.id.commitinfo_invoice_person);
        commitinfo_invoice_company=itemView.findViewById(R.id.commitinfo_invoice_company);
        commitinfo_taxid=itemView.findViewById(R.id.commitinfo_taxid);
        commitinfo_edittext_taxid=itemView.findViewById(R.id.commitinfo_edittext_taxid);
        invoice_input_et=itemView.findViewById(R.id.invoice_input_et);
        invoice_price=itemView.findViewById(R.id.invoice_price);


    }
}
