/*
 * Shows a list of status texts in a RecyclerView and gives each row three actions. Copy puts the
 * text on the clipboard and shows a toast. Share sends the text through a chooser, with a line
 * naming the app and a store link built from the package name. Edit opens StatusEditActivity with
 * the text. Each list entry must be a MyModel, because binding casts it.
 */
package com.ixdetia.marathistatus;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.ArrayList;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

    private final Context context;
    /**
     * This is the caller's own list, not a copy, and its size is the item count.
     */
    private final ArrayList<Object> arrayList;

    public MyAdapter(Context context, ArrayList<Object> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing attachToRoot as false lets the RecyclerView add the row itself, while parent
        // still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String status = ((MyModel) arrayList.get(position)).getStatus();
        holder.statusText.setText(status);

        // Every bind replaces all three listeners. The lambdas capture this row's status, not its
        // position, so a recycled row acts on the text it now shows.
        holder.statusCopy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Status", status);
            clipboard.setPrimaryClip(clip);
            FancyToast.makeText(context, "Copied Successfully", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, false).show();
        });

        holder.statusShare.setOnClickListener(v -> {
            String app = context.getString(R.string.app_name);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/html");
            // For example, a status "Hi" becomes "Hi", a blank line, then "Shared Using <app name>
            // . get it Here :: " followed by the store link for this package.
            String shareMessage = status + "\n \n" + "Shared Using " + app + " . get it Here :: ";
            shareMessage = shareMessage + " https://play.google.com/store/apps/details?id=" + context.getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            // The chooser asks for an app on each share instead of using a saved default.
            context.startActivity(Intent.createChooser(shareIntent, "Share using"));
        });

        holder.statusEdit.setOnClickListener(v -> {
            // StatusEditActivity must read the text back under the same key, "statusText".
            Intent intent = new Intent(context, StatusEditActivity.class);
            intent.putExtra("statusText", status);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Looks up the row's text and three icons once per inflated row, so each bind can reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView statusText;
        private final ImageView statusCopy;
        private final ImageView statusShare;
        private final ImageView statusEdit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.statusText);
            statusCopy = itemView.findViewById(R.id.statusCopy);
            statusShare = itemView.findViewById(R.id.statusShare);
            statusEdit = itemView.findViewById(R.id.statusEdit);
        }
    }
}
