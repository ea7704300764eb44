/*
 * Holds a contact's category, title, address and phone, set once in the constructor. toDisplayText
 * builds a multi-line string from the localized phone and address labels and their values.
 */
package unnamed;

public class ContactInfo {
   private byte category;
   private String title;
   private String address;
   private String phone;

   public ContactInfo(byte category, String title, String address, String phone) {
      this.category = category;
      this.title = title;
      this.address = address;
      this.phone = phone;
   }

   public byte getCategory() {
      return this.category;
   }

   public String getTitle() {
      return this.title;
   }

   public String getAddress() {
      return this.address;
   }

   public String getPhone() {
      return this.phone;
   }

   public String toDisplayText() {
      StringBuffer result = new StringBuffer();
      result.append(LocalizedMessages.get("body.phoneNumber")).append("\n");
      // The "\n  \n" adds a line holding two spaces between the phone and address blocks. Title
      // and category are not shown.
      result.append(this.getPhone()).append("\n  \n");
      result.append(LocalizedMessages.get("body.address")).append("\n");
      result.append(this.getAddress()).append("\n");
      return result.toString();
   }
}
