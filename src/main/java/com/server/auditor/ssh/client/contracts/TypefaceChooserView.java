/*
 * Lists the calls a presenter makes on a typeface chooser: showing and hiding the typeface list,
 * selecting an entry by model or by position, opening a typeface dialog, and updating font size
 * previews.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel;

import java.util.List;

import moxy.MvpView;

public interface TypefaceChooserView extends MvpView {
    void hideTypefaceList();

    void selectTypeface(TypefaceModel typefaceModel);

    void setSelectedPosition(int position);

    void showTypefaceDialog(Integer value, String message, TypefaceModel typefaceModel);

    void showPreviewSize(int size);

    void showTypefaces(List<String> typefaces, String text, int position, boolean flag);

    void updateFontSize(int first, int second);
}
