// Stand-in for the host platform, written from this project's callers.
package kd.bos.form;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.control.Control;

/**
 * An open form: its page, its controls, its data model and the main view it was opened in.
 */
public interface IFormView {

    String getPageId();

    IFormView getMainView();

    <T extends Control> T getControl(String key);

    IDataModel getModel();
}
