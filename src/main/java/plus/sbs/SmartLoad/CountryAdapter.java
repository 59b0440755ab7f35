/*
 * Binds a list of Country rows to item_row_bar views, each with the name and an image. The image
 * is read from the folder given by SendActivity.imageDir; when that file is missing or empty, a
 * drawable is built from the name through the builder chain instead. The list is held, not copied,
 * and a null list shows no rows.
 */
package plus.sbs.SmartLoad;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import plus.sbs.nettunnelflexiloadbd.R;

/** Name rows with the image from the images folder (name lowercased, no spaces, .png), else a text drawable. */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.Holder> {
    private final List<? extends Country> items;
    private final String imageDir;

    public CountryAdapter(Context context, List<? extends Country> items) {
        this.items = items;
        imageDir = SendActivity.imageDir(context);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView image;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            image = view.findViewById(R.id.image);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_bar, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String name = items.get(position).getName();
        holder.title.setText(name);
        // United States maps to unitedstates.png; only spaces are removed, and lowercasing uses
        // the default locale.
        File file = new File(imageDir, name.toLowerCase().replaceAll(" ", "") + ".png");
        // File.length is 0 for a missing file as well, so a missing file and an empty file both
        // take the else branch.
        if (file.length() > 0) {
            holder.image.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        } else {
            b.a.a.b_2.c_2 builder = b.a.a.b_2.a().c();
            builder.a(Color.WHITE);
            builder.a(Typeface.defaultFromStyle(Typeface.BOLD));
            builder.b();
            // The drawable's text is at most the first three characters with spaces removed: South
            // Africa gives Sou, and a two-letter name keeps both letters.
            String text = name.replaceAll(" ", "");
            holder.image.setImageDrawable(builder.a().a(text.substring(0, Math.min(3, text.length())), Color.GRAY));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
